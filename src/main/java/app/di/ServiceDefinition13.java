/*
 * Supplies the UsageRepository single. invoke resolves VianetCustomerApi and the Android Context
 * from the scope and hands them to ModuleDefinitions.provideService01, which builds
 * UsageGraphRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.jvm.functions.Function2;
import app.usage.repo.UsageRepository;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule binds it to UsageRepository.
 */
public final class ServiceDefinition13 extends Lambda<UsageRepository> implements Function2<Scope, DefinitionParameters, UsageRepository> {
    public static final ServiceDefinition13 INSTANCE = new ServiceDefinition13();

    public ServiceDefinition13() {
        super(2);
    }

    /**
     * DefinitionParameters are ignored, and a null API lookup throws IllegalStateException before
     * the Context is resolved.
     */
    @Override
    public final UsageRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService01((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
