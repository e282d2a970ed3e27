package app.di;

import app.repository.coupon.CouponRepo;
import app.viewmodel.WorldCupCouponViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds WorldCupCouponViewModel from CouponRepo; each invoke returns a fresh instance.
 */
public final class WorldCupCouponViewModelDefinition extends Lambda<WorldCupCouponViewModel> implements Function2<dg.a_2, ag.a_2, WorldCupCouponViewModel> {
    public static final WorldCupCouponViewModelDefinition INSTANCE = new WorldCupCouponViewModelDefinition();

    public WorldCupCouponViewModelDefinition() {
        super(2);
    }

    @Override
    public final WorldCupCouponViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null CouponRepo from the scope throws instead of reaching the constructor.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(CouponRepo.class), null, scope, null);
        if (obj != null) {
            return new WorldCupCouponViewModel((CouponRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
