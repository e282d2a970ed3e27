/*
 * Builds the OrderTrackingRepo single. invoke resolves VianetCustomerApi and the Android Context
 * from the scope and calls ModuleDefinitions.provideService19, which constructs
 * OrderTrackingRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.ordertracking.OrderTrackingRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Stateless lambda bound by defineModule to OrderTrackingRepo.
 */
public final class ServiceDefinition17 extends Lambda<OrderTrackingRepo> implements Function2<Scope, DefinitionParameters, OrderTrackingRepo> {
    public static final ServiceDefinition17 INSTANCE = new ServiceDefinition17();

    public ServiceDefinition17() {
        super(2);
    }

    /**
     * Throws IllegalStateException instead of building the repository when the API lookup is null;
     * the parameters are unused.
     */
    @Override
    public final OrderTrackingRepo invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService19((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
