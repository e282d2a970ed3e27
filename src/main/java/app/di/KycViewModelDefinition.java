package app.di;

import app.kyc.KycRepo;
import app.viewmodel.KycViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Holds no state. INSTANCE is the object attached in the module, and each call returns a fresh
 * KycViewModel.
 */
public final class KycViewModelDefinition extends Lambda<KycViewModel> implements Function2<dg.a_2, ag.a_2, KycViewModel> {
    public static final KycViewModelDefinition INSTANCE = new KycViewModelDefinition();

    public KycViewModelDefinition() {
        super(2);
    }

    @Override
    public final KycViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // KycRepo must be resolvable here; a null result throws before the constructor runs.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(KycRepo.class), null, scope, null);
        if (obj != null) {
            return new KycViewModel((KycRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
