/*
 * Builds one Koin module when the class loads, from HttpModuleDefinition's declarations; getModule
 * and the field return that same instance.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class HttpModule {

    public static final Module module;

    public static final Module getModule() {
        return module;
    }


    static {
        module = ModuleKt.module(false, false, HttpModuleDefinition.INSTANCE);
    }
}
