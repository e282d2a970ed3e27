package app.di;

import com.app.vianet.data.VianetCustomerApi;

import ud.p_2;
import vd.k_2;
import vd.w_2;
import app.wifi.WifiDetailsRepository;

/**
 * Definition for WifiDetailsRepository; provideService03 yields a WifiDetailsRepoImpl.
 */
public final class ServiceDefinition27 extends k_2<WifiDetailsRepository> implements p_2<dg.a_2, ag.a_2, WifiDetailsRepository> {
    public static final ServiceDefinition27 INSTANCE = new ServiceDefinition27();

    public ServiceDefinition27() {
        super(2);
    }

    @Override
    public final WifiDetailsRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi throws IllegalStateException before the Context is fetched or
        // the repository built.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService03((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
