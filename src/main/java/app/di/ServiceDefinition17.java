package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.ordertracking.OrderTrackingRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for OrderTrackingRepo, built through provideService19.
 */
public final class ServiceDefinition17 extends k_2<OrderTrackingRepo> implements p_2<dg.a_2, ag.a_2, OrderTrackingRepo> {
    public static final ServiceDefinition17 INSTANCE = new ServiceDefinition17();

    public ServiceDefinition17() {
        super(2);
    }

    @Override
    public final OrderTrackingRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // Only VianetCustomerApi is looked up. A null leads to IllegalStateException, whose
        // message names just the scope.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService19((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
