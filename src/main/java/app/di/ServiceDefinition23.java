/*
 * Builds the MainRepo single. invoke looks up VianetCustomerApi, then the Android Context, then
 * LoginDao in the requesting scope, throwing IllegalStateException if the API or the DAO comes
 * back null. It passes the three to ModuleDefinitions.provideService16, which constructs
 * MainRepoImpl.
 */
package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.LoginDao;
import app.repository.main.MainRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule binds it to MainRepo.
 */
public final class ServiceDefinition23 extends Lambda<MainRepo> implements Function2<Scope, DefinitionParameters, MainRepo> {
    public static final ServiceDefinition23 INSTANCE = new ServiceDefinition23();

    public ServiceDefinition23() {
        super(2);
    }

    /**
     * The two null checks throw identical messages, so the stack trace line tells them apart;
     * DefinitionParameters are not read.
     */
    @Override
    public final MainRepo invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Looked up between the two checked values, so it is resolved even when LoginDao later
        // turns out null.
        Context contextAndroidContext = ModuleExtKt.androidContext(scope);
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService16(api, contextAndroidContext, (LoginDao) objOrNull);
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
