/*
 * Produces the KycRepo single. invoke reads VianetCustomerApi and the Android Context from the
 * requesting scope and calls ModuleDefinitions.provideService13, which constructs KycRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.kyc.KycRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless; defineModule binds its INSTANCE to KycRepo.
 */
public final class ServiceDefinition08 extends Lambda<KycRepo> implements Function2<Scope, DefinitionParameters, KycRepo> {
    public static final ServiceDefinition08 INSTANCE = new ServiceDefinition08();

    public ServiceDefinition08() {
        super(2);
    }

    /**
     * No repository is constructed when the API lookup returns null; IllegalStateException is
     * thrown instead and the parameters are never read.
     */
    @Override
    public final KycRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService13((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
