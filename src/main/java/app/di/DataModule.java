/*
 * Holds the app's Koin Module. ModuleKt.module applies ModuleDefinitions to a new module when this
 * class initializes, and getAppModule returns that same instance.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DataModule {
    public static final Module appModule = ModuleKt.module(false, false, ModuleDefinitions.INSTANCE);

    public static final Module getAppModule() {
        return appModule;
    }
}
