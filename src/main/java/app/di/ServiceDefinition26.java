package app.di;

import com.app.vianet.data.VianetCustomerApi;

import referral.repo.ReferralRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for ReferralRepository, built through provideService22.
 */
public final class ServiceDefinition26 extends k_2<ReferralRepository> implements p_2<dg.a_2, ag.a_2, ReferralRepository> {
    public static final ServiceDefinition26 INSTANCE = new ServiceDefinition26();

    public ServiceDefinition26() {
        super(2);
    }

    @Override
    public final ReferralRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // A missing VianetCustomerApi throws IllegalStateException, and the message names the
        // scope rather than the absent type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService22((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
