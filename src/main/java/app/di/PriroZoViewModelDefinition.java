package app.di;

import app.prirozo.PriroZoRepo;
import app.viewmodel.PriroZoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless. The shared INSTANCE may be invoked any number of times, and each call produces a
 * separate PriroZoViewModel.
 */
public final class PriroZoViewModelDefinition extends Lambda<PriroZoViewModel> implements Function2<dg.a_2, ag.a_2, PriroZoViewModel> {
    public static final PriroZoViewModelDefinition INSTANCE = new PriroZoViewModelDefinition();

    public PriroZoViewModelDefinition() {
        super(2);
    }

    @Override
    public final PriroZoViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Null from the lookup ends in IllegalStateException, so a view model is never built with
        // a null repository.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(PriroZoRepo.class), null, scope, null);
        if (obj != null) {
            return new PriroZoViewModel((PriroZoRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
