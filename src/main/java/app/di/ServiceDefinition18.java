package app.di;

import com.app.vianet.data.VianetCustomerApi;

import securepackage.SecurePackageRepository;
import ud.p_2;
import vd.k_2;
import vd.w_2;

/**
 * Definition for SecurePackageRepository, built through provideService02.
 */
public final class ServiceDefinition18 extends k_2<SecurePackageRepository> implements p_2<dg.a_2, ag.a_2, SecurePackageRepository> {
    public static final ServiceDefinition18 INSTANCE = new ServiceDefinition18();

    public ServiceDefinition18() {
        super(2);
    }

    @Override
    public final SecurePackageRepository e(dg.a_2 scope, ag.a_2 parameters) {
        // A null VianetCustomerApi throws IllegalStateException, and SecurePackageRepositoryImpl
        // is not constructed on that path.
        Object objOrNull = scope.c().d(w_2.a(VianetCustomerApi.class), null, scope, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService02((VianetCustomerApi) objOrNull, of.b_2.b(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
