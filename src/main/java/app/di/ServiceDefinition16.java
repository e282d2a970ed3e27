/*
 * Supplies the PaymentHistoryRepository single. When Koin first resolves that type, invoke fetches
 * VianetCustomerApi and the Android Context from the scope and passes them to
 * ModuleDefinitions.provideService21, which builds PaymentHistoryRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import app.repository.paymenthistory.PaymentHistoryRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Definition for PaymentHistoryRepository, built through provideService21.
 */
public final class ServiceDefinition16 extends Lambda<PaymentHistoryRepository> implements Function2<Scope, DefinitionParameters, PaymentHistoryRepository> {
    /**
     * Stateless instance that defineModule attaches to the PaymentHistoryRepository definition;
     * Koin calls its invoke rather than creating a new lambda per request.
     */
    public static final ServiceDefinition16 INSTANCE = new ServiceDefinition16();

    public ServiceDefinition16() {
        super(2);
    }

    /**
     * DefinitionParameters supplied at lookup are ignored, so callers cannot pass construction
     * values through them. The Context lookup runs only on the non-null branch.
     */
    @Override
    public final PaymentHistoryRepository invoke(Scope scope, DefinitionParameters parameters) {
        // If the scope returns null for VianetCustomerApi, IllegalStateException is thrown instead
        // of constructing PaymentHistoryRepoImpl.
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService21((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
