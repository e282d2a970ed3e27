package app.di;

import app.payment.viasecure.ViaSecurePackageRepository;
import app.viewmodel.PaymentViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * PaymentViewModel is built from ViaSecurePackageRepository, the one dependency this factory
 * resolves.
 */
public final class PaymentViewModelDefinition extends Lambda<PaymentViewModel> implements Function2<dg.a_2, ag.a_2, PaymentViewModel> {
    public static final PaymentViewModelDefinition INSTANCE = new PaymentViewModelDefinition();

    public PaymentViewModelDefinition() {
        super(2);
    }

    @Override
    public final PaymentViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Null from the scope aborts with IllegalStateException instead of creating a
        // PaymentViewModel.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(ViaSecurePackageRepository.class), null, scope, null);
        if (obj != null) {
            return new PaymentViewModel((ViaSecurePackageRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
