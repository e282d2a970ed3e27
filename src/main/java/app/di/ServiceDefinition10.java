package app.di;

import android.content.Context;

import j3.AccountsRepo;
import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for AccountsRepo, built through provideService05 from the API, the Context and
 * LoginDao.
 */
public final class ServiceDefinition10 extends k_2<AccountsRepo> implements p_2<dg.a_2, ag.a_2, AccountsRepo> {
    public static final ServiceDefinition10 INSTANCE = new ServiceDefinition10();

    public ServiceDefinition10() {
        super(2);
    }

    @Override
    public final AccountsRepo e(dg.a_2 scope, ag.a_2 parameters) {
        // The API is checked first. If both it and LoginDao are missing, the API failure is the
        // one reported.
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        Context contextAndroidContext = of.b_2.b(scope);
        Object objOrNull = scope.c().d(w_2.a(LoginDao.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService05(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
