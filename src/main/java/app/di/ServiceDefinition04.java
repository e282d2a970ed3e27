package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.prirozo.PriroZoRepo;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for PriroZoRepo, built through provideService09.
 */
public final class ServiceDefinition04 extends k_2<PriroZoRepo> implements p_2<dg.a_2, ag.a_2, PriroZoRepo> {
    public static final ServiceDefinition04 INSTANCE = new ServiceDefinition04();

    public ServiceDefinition04() {
        super(2);
    }

    @Override
    public final PriroZoRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // The Context is fetched only after the API lookup succeeds. A missing API throws
        // IllegalStateException.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService09((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
