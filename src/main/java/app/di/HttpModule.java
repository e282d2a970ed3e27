package app.di;

public final class HttpModule {

    public static final zf.a_2 module;

    public static final zf.a_2 getModule() {
        return module;
    }


    static {
        // Built once at class load; getModule returns this same object.
        module = fg.a_2.b(false, false, HttpModuleDefinition.INSTANCE, 3, null);
    }
}
