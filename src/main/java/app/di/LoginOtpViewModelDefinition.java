/*
 * Koin factory body that resolves LoginOtpRepository in the calling scope and returns a new
 * LoginOtpViewModel built on it. ViewModelsModuleDefinition ties INSTANCE to the LoginOtpViewModel
 * entry.
 */
package app.di;

import app.repository.login.LoginOtpRepository;
import app.viewmodel.LoginOtpViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginOtpViewModelDefinition extends Lambda<LoginOtpViewModel> implements Function2<Scope, DefinitionParameters, LoginOtpViewModel> {
    public static final LoginOtpViewModelDefinition INSTANCE = new LoginOtpViewModelDefinition();

    public LoginOtpViewModelDefinition() {
        // Arity 2 covers the scope and parameters arguments.
        super(2);
    }

    @Override
    public final LoginOtpViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The repository is resolved without a qualifier or parameters. A null result throws
        // IllegalStateException instead of building the view model.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(LoginOtpRepository.class), null, null);
        if (obj != null) {
            return new LoginOtpViewModel((LoginOtpRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
