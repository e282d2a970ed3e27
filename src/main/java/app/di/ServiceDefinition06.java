/*
 * Builds the SupportTicketRepository single. invoke resolves VianetCustomerApi and the Android
 * Context from the scope and delegates to ModuleDefinitions.provideService26, which constructs
 * SupportTicketRepoImpl.
 */
package app.di;

import com.app.vianet.data.VianetCustomerApi;

import supportticket.SupportTicketRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Registered by defineModule under SupportTicketRepository; stateless, so the one INSTANCE serves
 * every call.
 */
public final class ServiceDefinition06 extends Lambda<SupportTicketRepository> implements Function2<Scope, DefinitionParameters, SupportTicketRepository> {
    public static final ServiceDefinition06 INSTANCE = new ServiceDefinition06();

    public ServiceDefinition06() {
        super(2);
    }

    /**
     * The Context is resolved only once the API lookup has returned non-null; DefinitionParameters
     * are not read.
     */
    @Override
    public final SupportTicketRepository invoke(Scope scope, DefinitionParameters parameters) {
        Object objOrNull = scope.get(Reflection.getOrCreateKotlinClass(VianetCustomerApi.class), null, null);
        if (objOrNull != null) {
            return ModuleDefinitions.provideService26((VianetCustomerApi) objOrNull, ModuleExtKt.androidContext(scope));
        }
        throw new IllegalStateException(scope + " is not registered - Koin is null");
    }
}
