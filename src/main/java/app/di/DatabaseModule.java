package app.di;

public final class DatabaseModule {

    public final static zf.a_2 module;

    public final static zf.a_2 getModule() {
        return module;
    }

    static {
        // Built once at class load; getModule returns this same object.
        module = fg.a_2.b(false, false, DatabaseModuleDefinition.INSTANCE, 3, null);

    }
}
