/*
 * Koin factory body for LoginViewModel: every call takes the LoginRepository from the scope and
 * builds a new view model with it. ViewModelsModuleDefinition registers INSTANCE for
 * LoginViewModel.
 */
package app.di;

import app.repository.login.LoginRepository;
import app.viewmodel.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginViewModelDefinition extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    @Override
    public final LoginViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters holder is only null-checked and goes no further.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null LoginRepository ends in the IllegalStateException below, whose message carries
        // the scope's string.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null);
        if (obj != null) {
            return new LoginViewModel((LoginRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
