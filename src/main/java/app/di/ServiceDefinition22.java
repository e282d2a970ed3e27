package app.di;

import com.app.vianet.data.VianetCustomerApi;

import u3.NewRegistrationRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for NewRegistrationRepo, built through provideService17.
 */
public final class ServiceDefinition22 extends k_2<NewRegistrationRepo> implements p_2<dg.a_2, ag.a_2, NewRegistrationRepo> {
    public static final ServiceDefinition22 INSTANCE = new ServiceDefinition22();

    public ServiceDefinition22() {
        super(2);
    }

    @Override
    public final NewRegistrationRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // Only the API is resolved. A null result throws IllegalStateException instead of building
        // the repository.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService17((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
