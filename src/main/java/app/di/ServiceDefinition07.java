package app.di;

import com.app.vianet.data.VianetCustomerApi;

import iptv.IptvServiceRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for IptvServiceRepo, built through provideService12.
 */
public final class ServiceDefinition07 extends k_2<IptvServiceRepo> implements p_2<dg.a_2, ag.a_2, IptvServiceRepo> {
    public static final ServiceDefinition07 INSTANCE = new ServiceDefinition07();

    public ServiceDefinition07() {
        super(2);
    }

    @Override
    public final IptvServiceRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // If the scope has no VianetCustomerApi, IllegalStateException is thrown and no repository
        // is created.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService12((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
