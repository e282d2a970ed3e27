/*
 * Koin factory body for NewRegistrationViewModel: each call resolves NewRegistrationRepo from the
 * calling scope and passes it into a new view model. ViewModelsModuleDefinition registers INSTANCE
 * for that class.
 */
package app.di;

import u3.NewRegistrationRepo;
import app.viewmodel.NewRegistrationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NewRegistrationViewModelDefinition extends Lambda<NewRegistrationViewModel> implements Function2<Scope, DefinitionParameters, NewRegistrationViewModel> {
    public static final NewRegistrationViewModelDefinition INSTANCE = new NewRegistrationViewModelDefinition();

    public NewRegistrationViewModelDefinition() {
        // Arity 2: invoke receives the scope and the definition parameters.
        super(2);
    }

    @Override
    public final NewRegistrationViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The repository is resolved with no qualifier or parameters. A null result throws
        // IllegalStateException, and the message carries the scope's text.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(NewRegistrationRepo.class), null, null);
        if (obj != null) {
            return new NewRegistrationViewModel((NewRegistrationRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
