/*
 * Koin factory body for PriroZoViewModel: it resolves PriroZoRepo from the scope Koin passes in
 * and hands it to the constructor. ViewModelsModuleDefinition attaches INSTANCE to the
 * PriroZoViewModel entry.
 */
package app.di;

import app.prirozo.PriroZoRepo;
import app.viewmodel.PriroZoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless. The shared INSTANCE may be invoked any number of times, and each call produces a
 * separate PriroZoViewModel.
 */
public final class PriroZoViewModelDefinition extends Lambda<PriroZoViewModel> implements Function2<Scope, DefinitionParameters, PriroZoViewModel> {
    public static final PriroZoViewModelDefinition INSTANCE = new PriroZoViewModelDefinition();

    public PriroZoViewModelDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments.
        super(2);
    }

    @Override
    public final PriroZoViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier and no parameters. If it yields null, an
        // IllegalStateException carrying the scope's text is thrown instead of a view model being
        // returned.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(PriroZoRepo.class), null, null);
        if (obj != null) {
            return new PriroZoViewModel((PriroZoRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
