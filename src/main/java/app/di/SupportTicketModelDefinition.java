package app.di;

import app.viewmodel.SupportTicketModel;
import supportticket.SupportTicketRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds SupportTicketModel, which is registered among the view models, from
 * SupportTicketRepository in the supportticket package.
 */
public final class SupportTicketModelDefinition extends Lambda<SupportTicketModel> implements Function2<dg.a_2, ag.a_2, SupportTicketModel> {
    public static final SupportTicketModelDefinition INSTANCE = new SupportTicketModelDefinition();

    public SupportTicketModelDefinition() {
        super(2);
    }

    @Override
    public final SupportTicketModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null lookup result abandons construction with the IllegalStateException below.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(SupportTicketRepository.class), null, scope, null);
        if (obj != null) {
            return new SupportTicketModel((SupportTicketRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
