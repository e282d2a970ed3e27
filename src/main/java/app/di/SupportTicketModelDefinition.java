/*
 * Koin factory body that wraps the scope's SupportTicketRepository in a new SupportTicketModel on
 * each call. ViewModelsModuleDefinition registers it as a view model entry through INSTANCE.
 */
package app.di;

import app.viewmodel.SupportTicketModel;
import supportticket.SupportTicketRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SupportTicketModelDefinition extends Lambda<SupportTicketModel> implements Function2<Scope, DefinitionParameters, SupportTicketModel> {
    public static final SupportTicketModelDefinition INSTANCE = new SupportTicketModelDefinition();

    public SupportTicketModelDefinition() {
        super(2);
    }

    @Override
    public final SupportTicketModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters holder is only null-checked and goes no further.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If SupportTicketRepository comes back null, the method throws IllegalStateException
        // naming the scope rather than returning.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(SupportTicketRepository.class), null, null);
        if (obj != null) {
            return new SupportTicketModel((SupportTicketRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
