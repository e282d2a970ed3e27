/*
 * Builds the DashboardRepo single. invoke resolves VianetCustomerApi and DashboardDao from the
 * scope, null-checking both, then resolves the Android Context. It passes them to
 * ModuleDefinitions.provideService10 in API, DAO, Context order.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.database.dao.DashboardDao;
import o3.DashboardRepo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule binds it to DashboardRepo.
 */
public final class ServiceDefinition25 extends Lambda<DashboardRepo> implements Function2<Scope, DefinitionParameters, DashboardRepo> {
    public static final ServiceDefinition25 INSTANCE = new ServiceDefinition25();

    public ServiceDefinition25() {
        super(2);
    }

    /**
     * Unlike the LoginDao definitions, this one resolves the Context last, inside the call, so the
     * Context is not looked up when DashboardDao is null.
     */
    @Override
    public final DashboardRepo invoke(Scope scope, DefinitionParameters parameters) {
        VianetCustomerApi api = (VianetCustomerApi) scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (api == null) {
            throw new IllegalStateException(scope + " is not registered - Koin is null");
        }
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(DashboardDao.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService10(api, (DashboardDao) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
