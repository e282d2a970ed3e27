package app.di;

import com.app.vianet.data.VianetCustomerApi;

import payment.PaymentRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for PaymentRepo, built through provideService25.
 */
public final class ServiceDefinition05 extends Lambda<PaymentRepo> implements Function2<Scope, DefinitionParameters, PaymentRepo> {
    public static final ServiceDefinition05 INSTANCE = new ServiceDefinition05();

    public ServiceDefinition05() {
        super(2);
    }

    @Override
    public final PaymentRepo invoke(Scope scope, DefinitionParameters parameters) {
        // A missing VianetCustomerApi throws IllegalStateException, whose message names the scope,
        // not the absent type.
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService25((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
