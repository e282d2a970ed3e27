/*
 * Builds the RewardRepository single. invoke resolves VianetCustomerApi and the Android Context
 * from the scope and delegates to ModuleDefinitions.provideService23, which returns a
 * RewardHistoryRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.reward.RewardRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered by defineModule under RewardRepository; holds no state.
 */
public final class ServiceDefinition09 extends Lambda<RewardRepository> implements Function2<Scope, DefinitionParameters, RewardRepository> {
    public static final ServiceDefinition09 INSTANCE = new ServiceDefinition09();

    public ServiceDefinition09() {
        super(2);
    }

    /**
     * DefinitionParameters are not read, and the Context is looked up only after the API check
     * passes.
     */
    @Override
    public final RewardRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService23((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
