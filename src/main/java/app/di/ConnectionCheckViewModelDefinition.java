/*
 * Koin factory body that resolves ConnectionRepository from the calling scope and wraps it in a
 * new ConnectionCheckViewModel on every call. ViewModelsModuleDefinition registers INSTANCE as the
 * last of its entries.
 */
package app.di;

import app.repository.connection.ConnectionRepository;
import app.viewmodel.ConnectionCheckViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ConnectionCheckViewModelDefinition extends Lambda<ConnectionCheckViewModel> implements Function2<Scope, DefinitionParameters, ConnectionCheckViewModel> {
    public static final ConnectionCheckViewModelDefinition INSTANCE = new ConnectionCheckViewModelDefinition();

    public ConnectionCheckViewModelDefinition() {
        // Arity 2: Koin calls invoke with the scope and the definition parameters.
        super(2);
    }

    @Override
    public final ConnectionCheckViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null ConnectionRepository skips the constructor and ends in IllegalStateException,
        // whose message carries the scope's string form.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(ConnectionRepository.class), null, null);
        if (obj != null) {
            return new ConnectionCheckViewModel((ConnectionRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
