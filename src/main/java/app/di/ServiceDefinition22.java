/*
 * Supplies the NewRegistrationRepo single. invoke fetches VianetCustomerApi and the Android
 * Context from the scope and calls ModuleDefinitions.provideService17, which builds
 * NewRegistrationRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import u3.NewRegistrationRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda registered by defineModule for NewRegistrationRepo.
 */
public final class ServiceDefinition22 extends Lambda<NewRegistrationRepo> implements Function2<Scope, DefinitionParameters, NewRegistrationRepo> {
    public static final ServiceDefinition22 INSTANCE = new ServiceDefinition22();

    public ServiceDefinition22() {
        super(2);
    }

    /**
     * A null API lookup throws IllegalStateException before the Context is resolved; the
     * parameters go unused.
     */
    @Override
    public final NewRegistrationRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService17((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
