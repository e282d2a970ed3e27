/*
 * Koin factory body that turns the RewardBillingApi found in the calling scope into a new
 * BillingViewModel each time it runs. The registration in ViewModelsModuleDefinition points the
 * BillingViewModel entry at INSTANCE.
 */
package app.di;

import app.billing.RewardBillingApi;
import app.viewmodel.BillingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BillingViewModelDefinition extends Lambda<BillingViewModel> implements Function2<Scope, DefinitionParameters, BillingViewModel> {
    public static final BillingViewModelDefinition INSTANCE = new BillingViewModelDefinition();

    public BillingViewModelDefinition() {
        super(2);
    }

    @Override
    public final BillingViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only null-checked, and no value from them reaches the view model.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null from this lookup ends in IllegalStateException, so a BillingViewModel never
        // receives a null RewardBillingApi.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(RewardBillingApi.class), null, null);
        if (obj != null) {
            return new BillingViewModel((RewardBillingApi) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
