/*
 * Koin factory body that builds a PaymentViewModel around the ViaSecurePackageRepository found in
 * the calling scope, one new view model per call. ViewModelsModuleDefinition attaches INSTANCE to
 * the PaymentViewModel entry.
 */
package app.di;

import app.payment.viasecure.ViaSecurePackageRepository;
import app.viewmodel.PaymentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentViewModelDefinition extends Lambda<PaymentViewModel> implements Function2<Scope, DefinitionParameters, PaymentViewModel> {
    public static final PaymentViewModelDefinition INSTANCE = new PaymentViewModelDefinition();

    public PaymentViewModelDefinition() {
        // Arity 2 is the count of arguments invoke takes.
        super(2);
    }

    @Override
    public final PaymentViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The dependency requested is ViaSecurePackageRepository. A null result throws
        // IllegalStateException instead of constructing a PaymentViewModel.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(ViaSecurePackageRepository.class), null, null);
        if (obj != null) {
            return new PaymentViewModel((ViaSecurePackageRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
