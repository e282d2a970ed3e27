package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.common.CommonRepository;
import app.database.dao.DashboardDao;
import app.database.dao.LoginDao;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for CommonRepository. It is the only one here that needs both DAOs, which it passes
 * to provideService08.
 */
public final class ServiceDefinition12 extends k_2<CommonRepository> implements p_2<dg.a_2, ag.a_2, CommonRepository> {
    public static final ServiceDefinition12 INSTANCE = new ServiceDefinition12();

    public ServiceDefinition12() {
        super(2);
    }

    @Override
    public final CommonRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // Lookups run API, DashboardDao, LoginDao, and the first null throws. All three messages
        // are identical and name only the scope.
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // The Context is taken between the API and DAO lookups and gets no null check here.
        Context contextAndroidContext = of.b_2.b(scope);
        DashboardDao dashboardDao = (DashboardDao) scope.c().d(w_2.a(DashboardDao.class), null, scope, null);
        if (dashboardDao == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        LoginDao loginDao = (LoginDao) scope.c().d(w_2.a(LoginDao.class), null, scope, null);
        if (loginDao == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        return ModuleDefinitions.provideService08(api, contextAndroidContext, dashboardDao, loginDao);
    }
}
