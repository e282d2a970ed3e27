/*
 * Builds the RewardBillingApi single on first request. invoke resolves VianetCustomerApi and the
 * Android Context from the scope and delegates to ModuleDefinitions.provideService06, which
 * returns a BillingRepoImpl.
 */
package app.di;

import app.billing.RewardBillingApi;
import com.app.vianet.data.VianetCustomerApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered by defineModule under RewardBillingApi; the arity 2 given to Lambda matches invoke's
 * scope and parameters.
 */
public final class ServiceDefinition02 extends Lambda<RewardBillingApi> implements Function2<Scope, DefinitionParameters, RewardBillingApi> {
    public static final ServiceDefinition02 INSTANCE = new ServiceDefinition02();

    public ServiceDefinition02() {
        super(2);
    }

    /**
     * A null API result throws IllegalStateException whose message starts with the scope's string
     * form.
     */
    @Override
    public final RewardBillingApi invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService06((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
