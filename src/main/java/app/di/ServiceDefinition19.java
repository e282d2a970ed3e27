package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.connection.ConnectionRepository;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for ConnectionRepository; provideService07 yields a CheckConnectionRepoImpl.
 */
public final class ServiceDefinition19 extends k_2<ConnectionRepository> implements p_2<dg.a_2, ag.a_2, ConnectionRepository> {
    public static final ServiceDefinition19 INSTANCE = new ServiceDefinition19();

    public ServiceDefinition19() {
        super(2);
    }

    @Override
    public final ConnectionRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // If VianetCustomerApi is absent, IllegalStateException is thrown, and the message names
        // the scope, not the missing type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService07((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
