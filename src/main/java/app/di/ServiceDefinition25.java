package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.DashboardDao;
import o3.DashboardRepo;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for DashboardRepo, built through provideService10.
 */
public final class ServiceDefinition25 extends k_2<DashboardRepo> implements p_2<dg.a_2, ag.a_2, DashboardRepo> {
    public static final ServiceDefinition25 INSTANCE = new ServiceDefinition25();

    public ServiceDefinition25() {
        super(2);
    }

    @Override
    public final DashboardRepo e(dg.a_2 scope, ag.a_2 parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Unlike the LoginDao definitions, the Context is fetched only after the DAO resolves. It
        // is passed last to match the parameter order of provideService10.
        Object objOrNull = scope.c().d(w_2.a(DashboardDao.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService10(api, (DashboardDao) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
