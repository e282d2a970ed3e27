package app.di;

import app.billing.RewardBillingApi;
import com.app.vianet.data.VianetCustomerApi;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for RewardBillingApi; provideService06 yields a BillingRepoImpl.
 */
public final class ServiceDefinition02 extends k_2<RewardBillingApi> implements p_2<dg.a_2, ag.a_2, RewardBillingApi> {
    public static final ServiceDefinition02 INSTANCE = new ServiceDefinition02();

    public ServiceDefinition02() {
        super(2);
    }

    @Override
    public final RewardBillingApi e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi ends in IllegalStateException, whose message names the scope,
        // not the missing type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService06((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
