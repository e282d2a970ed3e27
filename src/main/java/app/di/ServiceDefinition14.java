package app.di;

import com.app.vianet.data.VianetCustomerApi;

import calvotec.CalvoTecRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for CalvoTecRepo, built through provideService20.
 */
public final class ServiceDefinition14 extends k_2<CalvoTecRepo> implements p_2<dg.a_2, ag.a_2, CalvoTecRepo> {
    public static final ServiceDefinition14 INSTANCE = new ServiceDefinition14();

    public ServiceDefinition14() {
        super(2);
    }

    @Override
    public final CalvoTecRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // Only the API is resolved. A null result throws IllegalStateException naming the scope,
        // not the missing type.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService20((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
