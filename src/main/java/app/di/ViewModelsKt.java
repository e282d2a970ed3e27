/*
 * Builds the view model Koin module once, when the class loads, from ViewModelsModuleDefinition,
 * and exposes it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ViewModelsKt {
    public static final Module viewModelsModule = ModuleKt.module(false, false, ViewModelsModuleDefinition.INSTANCE);

    public static final Module getViewModelsModule() {
        return viewModelsModule;
    }
}
