package app.di;

import app.repository.login.LoginOtpRepository;
import app.viewmodel.LoginOtpViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Wires LoginOtpViewModel to LoginOtpRepository, a type separate from LoginRepository that is
 * resolved on its own.
 */
public final class LoginOtpViewModelDefinition extends Lambda<LoginOtpViewModel> implements Function2<dg.a_2, ag.a_2, LoginOtpViewModel> {
    public static final LoginOtpViewModelDefinition INSTANCE = new LoginOtpViewModelDefinition();

    public LoginOtpViewModelDefinition() {
        super(2);
    }

    @Override
    public final LoginOtpViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null lookup result throws before the view model is created.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(LoginOtpRepository.class), null, scope, null);
        if (obj != null) {
            return new LoginOtpViewModel((LoginOtpRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
