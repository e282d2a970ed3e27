/*
 * Creates the SupportRepository single for Koin. invoke fetches VianetCustomerApi and the Android
 * Context from the scope and calls ModuleDefinitions.provideService25, which returns a new
 * SupportRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.support.SupportRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for SupportRepository, built through provideService25.
 */
public final class ServiceDefinition05 extends Lambda<SupportRepository> implements Function2<Scope, DefinitionParameters, SupportRepository> {
    /**
     * Holds no state; defineModule binds this one instance to the SupportRepository definition.
     */
    public static final ServiceDefinition05 INSTANCE = new ServiceDefinition05();

    public ServiceDefinition05() {
        super(2);
    }

    /**
     * Koin runs this on the first request for SupportRepository and reuses the result afterwards.
     * A null API result throws IllegalStateException.
     */
    @Override
    public final SupportRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService25((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
