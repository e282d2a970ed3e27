package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.kyc.KycRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for KycRepo, built through provideService13.
 */
public final class ServiceDefinition08 extends k_2<KycRepo> implements p_2<dg.a_2, ag.a_2, KycRepo> {
    public static final ServiceDefinition08 INSTANCE = new ServiceDefinition08();

    public ServiceDefinition08() {
        super(2);
    }

    @Override
    public final KycRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi throws IllegalStateException before the Context is fetched.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService13((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
