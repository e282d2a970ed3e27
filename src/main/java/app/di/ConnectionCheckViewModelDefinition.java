package app.di;

import app.repository.connection.ConnectionRepository;
import app.viewmodel.ConnectionCheckViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ConnectionCheckViewModel around ConnectionRepository. The factory is stateless, and its
 * INSTANCE is reused for every call.
 */
public final class ConnectionCheckViewModelDefinition extends Lambda<ConnectionCheckViewModel> implements Function2<dg.a_2, ag.a_2, ConnectionCheckViewModel> {
    public static final ConnectionCheckViewModelDefinition INSTANCE = new ConnectionCheckViewModelDefinition();

    public ConnectionCheckViewModelDefinition() {
        super(2);
    }

    @Override
    public final ConnectionCheckViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null lookup ends in the exception below, whose message names the scope rather than
        // ConnectionRepository.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(ConnectionRepository.class), null, scope, null);
        if (obj != null) {
            return new ConnectionCheckViewModel((ConnectionRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
