/*
 * Supplies the ReferralRepository single. invoke takes VianetCustomerApi and the Android Context
 * from the scope and passes them to ModuleDefinitions.provideService22, which builds
 * ReferralRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import referral.repo.ReferralRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda that defineModule registers for ReferralRepository.
 */
public final class ServiceDefinition26 extends Lambda<ReferralRepository> implements Function2<Scope, DefinitionParameters, ReferralRepository> {
    public static final ServiceDefinition26 INSTANCE = new ServiceDefinition26();

    public ServiceDefinition26() {
        super(2);
    }

    /**
     * A null API lookup throws IllegalStateException; DefinitionParameters are not read.
     */
    @Override
    public final ReferralRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService22((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
