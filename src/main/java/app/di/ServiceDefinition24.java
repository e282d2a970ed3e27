/*
 * Builds the LoginOtpRepository single. invoke resolves VianetCustomerApi, the Android Context and
 * LoginDao from the scope in that order and passes them to ModuleDefinitions.provideService15,
 * which constructs LoginVerifyRepositoryImpl.
 */
package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.login.LoginOtpRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; registered by defineModule under LoginOtpRepository.
 */
public final class ServiceDefinition24 extends Lambda<LoginOtpRepository> implements Function2<Scope, DefinitionParameters, LoginOtpRepository> {
    public static final ServiceDefinition24 INSTANCE = new ServiceDefinition24();

    public ServiceDefinition24() {
        super(2);
    }

    /**
     * DefinitionParameters are ignored. A null API or LoginDao throws IllegalStateException, and
     * no repository is built.
     */
    @Override
    public final LoginOtpRepository invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Resolved after the API check but before the LoginDao lookup, so a null LoginDao still
        // costs one Context resolution.
        Context contextAndroidContext = ModuleExtKt.androidContext(scope);
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService15(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
