package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.main.MainRepo;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for MainRepo, built through provideService16 from the API, the Context and LoginDao.
 */
public final class ServiceDefinition23 extends k_2<MainRepo> implements p_2<dg.a_2, ag.a_2, MainRepo> {
    public static final ServiceDefinition23 INSTANCE = new ServiceDefinition23();

    public ServiceDefinition23() {
        super(2);
    }

    @Override
    public final MainRepo e(dg.a_2 scope, ag.a_2 parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // The Context is fetched before LoginDao is checked, and it is passed on without a null
        // check of its own.
        Context contextAndroidContext = of.b_2.b(scope);
        Object objOrNull = scope.c().d(w_2.a(LoginDao.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService16(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
