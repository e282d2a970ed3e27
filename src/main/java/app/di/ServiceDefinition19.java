/*
 * Supplies the ConnectionRepository single. invoke takes VianetCustomerApi and the Android Context
 * from the scope and passes them to ModuleDefinitions.provideService07, which builds
 * CheckConnectionRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;
import app.repository.connection.ConnectionRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; registered by defineModule under ConnectionRepository.
 */
public final class ServiceDefinition19 extends Lambda<ConnectionRepository> implements Function2<Scope, DefinitionParameters, ConnectionRepository> {
    public static final ServiceDefinition19 INSTANCE = new ServiceDefinition19();

    public ServiceDefinition19() {
        super(2);
    }

    /**
     * A null API lookup throws IllegalStateException; DefinitionParameters are ignored.
     */
    @Override
    public final ConnectionRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService07((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
