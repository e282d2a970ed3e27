/*
 * Builds the AccountsRepo single, which unlike most definitions also needs a LoginDao. invoke
 * resolves VianetCustomerApi, then the Android Context, then LoginDao from the scope,
 * null-checking the API and the DAO. It passes all three to ModuleDefinitions.provideService05.
 */
package app.di;

import android.content.Context;

import j3.AccountsRepo;
import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule registers this INSTANCE for AccountsRepo.
 */
public final class ServiceDefinition10 extends Lambda<AccountsRepo> implements Function2<Scope, DefinitionParameters, AccountsRepo> {
    public static final ServiceDefinition10 INSTANCE = new ServiceDefinition10();

    public ServiceDefinition10() {
        super(2);
    }

    /**
     * Both null checks throw IllegalStateException with the same message, so only the stack trace
     * line tells the API check from the LoginDao check.
     */
    @Override
    public final AccountsRepo invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // The Context is resolved before LoginDao, so a failure resolving the Context surfaces
        // before the DAO is looked up.
        Context contextAndroidContext = ModuleExtKt.androidContext(scope);
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService05(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
