/*
 * Koin factory body for SupportViewModel: every call resolves SupportRepository from the calling
 * scope and builds a new view model with it. ViewModelsModuleDefinition attaches INSTANCE to the
 * SupportViewModel entry.
 */
package app.di;

import app.repository.support.SupportRepository;
import app.viewmodel.SupportViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SupportViewModelDefinition extends Lambda<SupportViewModel> implements Function2<Scope, DefinitionParameters, SupportViewModel> {
    public static final SupportViewModelDefinition INSTANCE = new SupportViewModelDefinition();

    public SupportViewModelDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final SupportViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // No qualifier or parameters are used. A null result throws IllegalStateException, with
        // the scope's text, instead of constructing.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(SupportRepository.class), null, null);
        if (obj != null) {
            return new SupportViewModel((SupportRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
