/*
 * Koin factory body for CalvoTecViewModel, which Koin calls whenever that view model is resolved;
 * it hands the scope's CalvoTecRepo to the constructor. ViewModelsModuleDefinition registers it
 * through INSTANCE.
 */
package app.di;

import app.viewmodel.CalvoTecViewModel;
import calvotec.CalvoTecRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds CalvoTecViewModel from CalvoTecRepo imported from the calvotec
 * package. Changing that import changes which type is requested from the scope.
 */
public final class CalvoTecViewModelDefinition extends Lambda<CalvoTecViewModel> implements Function2<Scope, DefinitionParameters, CalvoTecViewModel> {
    /**
     * Shared singleton: invoke keeps nothing between calls, so one instance serves every
     * resolution.
     */
    public static final CalvoTecViewModelDefinition INSTANCE = new CalvoTecViewModelDefinition();

    public CalvoTecViewModelDefinition() {
        super(2);
    }

    @Override
    public final CalvoTecViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier or parameters. If the scope yields null, the method throws
        // IllegalStateException, and the message starts with the scope's text.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(CalvoTecRepo.class), null, null);
        if (obj != null) {
            return new CalvoTecViewModel((CalvoTecRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
