/*
 * Koin factory body that builds a WorldCupCouponViewModel around the CouponRepo in the calling
 * scope, one new view model per call. ViewModelsModuleDefinition registers INSTANCE for that
 * class.
 */
package app.di;

import app.repository.coupon.CouponRepo;
import app.viewmodel.WorldCupCouponViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WorldCupCouponViewModelDefinition extends Lambda<WorldCupCouponViewModel> implements Function2<Scope, DefinitionParameters, WorldCupCouponViewModel> {
    public static final WorldCupCouponViewModelDefinition INSTANCE = new WorldCupCouponViewModelDefinition();

    public WorldCupCouponViewModelDefinition() {
        super(2);
    }

    @Override
    public final WorldCupCouponViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters holder is only null-checked and not passed on.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The dependency is CouponRepo. A null result throws IllegalStateException, whose message
        // begins with the scope's string, rather than constructing.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(CouponRepo.class), null, null);
        if (obj != null) {
            return new WorldCupCouponViewModel((CouponRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
