/*
 * Builds the LoginRepository single. invoke resolves VianetCustomerApi, the Android Context and
 * LoginDao from the scope in that order, null-checking the API and the DAO. It passes them to
 * ModuleDefinitions.provideService14, which constructs LoginRepositoryImpl.
 */
package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.login.LoginRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule registers this INSTANCE under LoginRepository.
 */
public final class ServiceDefinition21 extends Lambda<LoginRepository> implements Function2<Scope, DefinitionParameters, LoginRepository> {
    public static final ServiceDefinition21 INSTANCE = new ServiceDefinition21();

    public ServiceDefinition21() {
        super(2);
    }

    /**
     * Follows the same lookup sequence as the AccountsRepo, MainRepo and LoginOtpRepository
     * definitions; DefinitionParameters are not read.
     */
    @Override
    public final LoginRepository invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Resolved before LoginDao, so a Context failure appears before the DAO lookup.
        Context contextAndroidContext = ModuleExtKt.androidContext(scope);
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService14(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
