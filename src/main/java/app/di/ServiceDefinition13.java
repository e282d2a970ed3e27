package app.di;

import com.app.vianet.data.VianetCustomerApi;

import ud.p_2;
import app.usage.repo.UsageRepository;
import vd.k_2;
import vd.w_2;

/**
 * Definition for UsageRepository; provideService01 yields a UsageGraphRepoImpl.
 */
public final class ServiceDefinition13 extends k_2<UsageRepository> implements p_2<dg.a_2, ag.a_2, UsageRepository> {
    public static final ServiceDefinition13 INSTANCE = new ServiceDefinition13();

    public ServiceDefinition13() {
        super(2);
    }

    @Override
    public final UsageRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // If no VianetCustomerApi is found, IllegalStateException is thrown and no repository is
        // built.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService01((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
