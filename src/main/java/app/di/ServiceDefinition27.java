/*
 * Builds the WifiDetailsRepository single. invoke resolves VianetCustomerApi and the Android
 * Context from the scope and delegates to ModuleDefinitions.provideService03, which constructs
 * WifiDetailsRepositoryImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.wifi.WifiDetailsRepository;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule binds this INSTANCE to WifiDetailsRepository.
 */
public final class ServiceDefinition27 extends Lambda<WifiDetailsRepository> implements Function2<Scope, DefinitionParameters, WifiDetailsRepository> {
    public static final ServiceDefinition27 INSTANCE = new ServiceDefinition27();

    public ServiceDefinition27() {
        super(2);
    }

    /**
     * The Context is resolved only once the API lookup is non-null; the parameters are unused.
     */
    @Override
    public final WifiDetailsRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService03((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
