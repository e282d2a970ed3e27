/*
 * Builds the CommonRepository single, the one definition in this module that needs both DAOs.
 * invoke resolves VianetCustomerApi, the Android Context, DashboardDao and LoginDao from the scope
 * in that order, null-checking each lookup except the Context. It then passes them to
 * ModuleDefinitions.provideService08.
 */
package app.di;

import android.content.Context;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.common.CommonRepository;
import app.database.dao.DashboardDao;
import app.database.dao.LoginDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule registers it first, under CommonRepository.
 */
public final class ServiceDefinition12 extends Lambda<CommonRepository> implements Function2<Scope, DefinitionParameters, CommonRepository> {
    public static final ServiceDefinition12 INSTANCE = new ServiceDefinition12();

    public ServiceDefinition12() {
        super(2);
    }

    /**
     * The three null checks share one message text, so the stack trace line shows which lookup
     * returned null.
     */
    @Override
    public final CommonRepository invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Resolved before either DAO, so a Context failure shows up before the DAO lookups run.
        Context contextAndroidContext = ModuleExtKt.androidContext(scope);
        DashboardDao dashboardDao = (DashboardDao) scope.get(Reflection.getOrCreateKotlinClass(DashboardDao.class), null, null);
        if (dashboardDao == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        LoginDao loginDao = (LoginDao) scope.get(Reflection.getOrCreateKotlinClass(LoginDao.class), null, null);
        if (loginDao == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        // Reached only when all three checked values are non-null; the argument order matches
        // createCommonRepository.
        return ModuleDefinitions.provideService08(api, contextAndroidContext, dashboardDao, loginDao);
    }
}
