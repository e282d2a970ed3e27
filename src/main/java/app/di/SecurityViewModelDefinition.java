/*
 * Koin factory body that builds a SecurityViewModel from the OtpRepository in the calling scope, a
 * new view model per call. ViewModelsModuleDefinition attaches INSTANCE to the SecurityViewModel
 * entry.
 */
package app.di;

import app.security.OtpRepository;
import app.viewmodel.SecurityViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SecurityViewModelDefinition extends Lambda<SecurityViewModel> implements Function2<Scope, DefinitionParameters, SecurityViewModel> {
    public static final SecurityViewModelDefinition INSTANCE = new SecurityViewModelDefinition();

    public SecurityViewModelDefinition() {
        super(2);
    }

    @Override
    public final SecurityViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only null-checked, and nothing from them is forwarded.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The dependency requested is OtpRepository. A null result throws IllegalStateException
        // naming the scope instead of constructing.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(OtpRepository.class), null, null);
        if (obj != null) {
            return new SecurityViewModel((OtpRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
