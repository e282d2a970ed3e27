package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.login.LoginRepository;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for LoginRepository, built through provideService14 from the API, the Context and
 * LoginDao.
 */
public final class ServiceDefinition21 extends k_2<LoginRepository> implements p_2<dg.a_2, ag.a_2, LoginRepository> {
    public static final ServiceDefinition21 INSTANCE = new ServiceDefinition21();

    public ServiceDefinition21() {
        super(2);
    }

    @Override
    public final LoginRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // Lookups run API, then LoginDao. Each null throws the same IllegalStateException message,
        // so the text alone does not say which was missing.
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        Context contextAndroidContext = of.b_2.b(scope);
        Object objOrNull = scope.c().d(w_2.a(LoginDao.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService14(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
