package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.security.OtpRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for OtpRepository; provideService24 yields a SecurityRepoImpl.
 */
public final class ServiceDefinition11 extends k_2<OtpRepository> implements p_2<dg.a_2, ag.a_2, OtpRepository> {
    public static final ServiceDefinition11 INSTANCE = new ServiceDefinition11();

    public ServiceDefinition11() {
        super(2);
    }

    @Override
    public final OtpRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi throws IllegalStateException, whose message names the scope
        // rather than the missing type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService24((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
