package app.di;

import app.billing.RewardBillingApi;
import app.viewmodel.BillingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Stateless factory: INSTANCE is the only object needed, and each call builds a fresh
 * BillingViewModel.
 */
public final class BillingViewModelDefinition extends Lambda<BillingViewModel> implements Function2<dg.a_2, ag.a_2, BillingViewModel> {
    public static final BillingViewModelDefinition INSTANCE = new BillingViewModelDefinition();

    public BillingViewModelDefinition() {
        super(2);
    }

    @Override
    public final BillingViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // RewardBillingApi must resolve to non-null from this scope, or IllegalStateException is
        // thrown.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(RewardBillingApi.class), null, scope, null);
        if (obj != null) {
            return new BillingViewModel((RewardBillingApi) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
