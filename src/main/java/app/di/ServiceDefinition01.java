package app.di;

import com.app.vianet.data.VianetCustomerApi;

import plan.PlanRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for PlanRepo, built through provideService18.
 */
public final class ServiceDefinition01 extends k_2<PlanRepo> implements p_2<dg.a_2, ag.a_2, PlanRepo> {
    public static final ServiceDefinition01 INSTANCE = new ServiceDefinition01();

    public ServiceDefinition01() {
        super(2);
    }

    @Override
    public final PlanRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // Without a VianetCustomerApi in the scope this throws IllegalStateException rather than
        // returning null.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService18((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
