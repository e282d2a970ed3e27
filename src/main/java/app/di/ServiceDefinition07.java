/*
 * Supplies the IptvServiceRepo single. On first request, invoke takes VianetCustomerApi and the
 * Android Context from the scope and passes them to ModuleDefinitions.provideService12, which
 * builds IptvServiceRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import iptv.IptvServiceRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda registered by defineModule for IptvServiceRepo.
 */
public final class ServiceDefinition07 extends Lambda<IptvServiceRepo> implements Function2<Scope, DefinitionParameters, IptvServiceRepo> {
    public static final ServiceDefinition07 INSTANCE = new ServiceDefinition07();

    public ServiceDefinition07() {
        super(2);
    }

    /**
     * Ignores DefinitionParameters; a null API lookup throws IllegalStateException naming the
     * scope.
     */
    @Override
    public final IptvServiceRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService12((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
