package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.coupon.CouponRepo;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for CouponRepo; provideService04 yields a WorldCupCouponRepoImpl.
 */
public final class ServiceDefinition20 extends k_2<CouponRepo> implements p_2<dg.a_2, ag.a_2, CouponRepo> {
    public static final ServiceDefinition20 INSTANCE = new ServiceDefinition20();

    public ServiceDefinition20() {
        super(2);
    }

    @Override
    public final CouponRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi throws IllegalStateException before the Context is fetched or
        // the repository built.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService04((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
