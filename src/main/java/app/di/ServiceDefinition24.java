package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.login.LoginOtpRepository;

import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for LoginOtpRepository; provideService15 yields a LoginVerifyRepositoryImpl.
 */
public final class ServiceDefinition24 extends k_2<LoginOtpRepository> implements p_2<dg.a_2, ag.a_2, LoginOtpRepository> {
    public static final ServiceDefinition24 INSTANCE = new ServiceDefinition24();

    public ServiceDefinition24() {
        super(2);
    }

    @Override
    public final LoginOtpRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // The API must resolve before LoginDao is even looked up. Either lookup returning null
        // throws IllegalStateException with the same message.
        VianetCustomerApi api = (VianetCustomerApi) scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        Context contextAndroidContext = of.b_2.b(scope);
        Object objOrNull = scope.c().d(w_2.a(LoginDao.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService15(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
