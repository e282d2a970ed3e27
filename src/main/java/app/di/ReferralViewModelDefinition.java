package app.di;

import app.viewmodel.ReferralViewModel;
import referral.repo.ReferralRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * ReferralViewModel needs only ReferralRepository, which is fetched from the scope at call time.
 */
public final class ReferralViewModelDefinition extends Lambda<ReferralViewModel> implements Function2<dg.a_2, ag.a_2, ReferralViewModel> {
    public static final ReferralViewModelDefinition INSTANCE = new ReferralViewModelDefinition();

    public ReferralViewModelDefinition() {
        super(2);
    }

    @Override
    public final ReferralViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null result ends in IllegalStateException, whose message names only the scope.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(ReferralRepository.class), null, scope, null);
        if (obj != null) {
            return new ReferralViewModel((ReferralRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
