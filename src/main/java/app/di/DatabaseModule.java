/*
 * Builds one Koin module when the class loads, from DatabaseModuleDefinition's declarations;
 * getModule and the field return that same instance.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DatabaseModule {

    public final static Module module;

    public final static Module getModule() {
        return module;
    }

    static {
        module = ModuleKt.module(false, false, DatabaseModuleDefinition.INSTANCE);

    }
}
