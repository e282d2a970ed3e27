package app.di;

public final class DataModule {
    /**
     * Built once when DataModule is loaded; getAppModule returns this same instance.
     */
    public static final zf.a_2 appModule = fg.a_2.b(false, false, ModuleDefinitions.INSTANCE, 3, null);

    public static final zf.a_2 getAppModule() {
        return appModule;
    }
}
