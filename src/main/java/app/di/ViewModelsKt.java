package app.di;

public final class ViewModelsKt {
    /**
     * Built once when the class loads; getViewModelsModule always returns this same instance.
     */
    public static final zf.a_2 viewModelsModule = fg.a_2.b(false, false, ViewModelsModuleDefinition.INSTANCE, 3, null);

    public static final zf.a_2 getViewModelsModule() {
        return viewModelsModule;
    }
}
