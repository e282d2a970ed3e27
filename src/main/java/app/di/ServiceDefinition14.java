/*
 * Produces the CalvoTecRepo single on first request. invoke reads VianetCustomerApi and the
 * Android Context from the scope and passes them to ModuleDefinitions.provideService20, which
 * constructs CalvoTecRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import calvotec.CalvoTecRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for CalvoTecRepo, built through provideService20.
 */
public final class ServiceDefinition14 extends Lambda<CalvoTecRepo> implements Function2<Scope, DefinitionParameters, CalvoTecRepo> {
    /**
     * Shared stateless instance attached by defineModule to the CalvoTecRepo definition.
     */
    public static final ServiceDefinition14 INSTANCE = new ServiceDefinition14();

    public ServiceDefinition14() {
        super(2);
    }

    /**
     * Throws IllegalStateException carrying the scope's string form when the API lookup returns
     * null; the parameters go unused.
     */
    @Override
    public final CalvoTecRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService20((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
