/*
 * Produces the ViaSecurePackageRepository single. On first resolution, invoke pulls
 * VianetCustomerApi and the Android Context from the scope and hands them to
 * ModuleDefinitions.provideService02, which constructs ViaSecurePackageRepositoryImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.payment.viasecure.ViaSecurePackageRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for ViaSecurePackageRepository, built through provideService02.
 */
public final class ServiceDefinition18 extends Lambda<ViaSecurePackageRepository> implements Function2<Scope, DefinitionParameters, ViaSecurePackageRepository> {
    /**
     * Stateless; this one INSTANCE is what defineModule binds to ViaSecurePackageRepository, so
     * every resolution goes through the same lambda.
     */
    public static final ServiceDefinition18 INSTANCE = new ServiceDefinition18();

    public ServiceDefinition18() {
        super(2);
    }

    /**
     * The parameters argument is not read. The Context is resolved only inside the non-null
     * branch, as the second argument to provideService02.
     */
    @Override
    public final ViaSecurePackageRepository invoke(Scope scope, DefinitionParameters parameters) {
        // A null VianetCustomerApi throws IllegalStateException, and ViaSecurePackageRepositoryImpl
        // is not constructed on that path.
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService02((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
