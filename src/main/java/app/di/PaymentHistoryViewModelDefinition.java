/*
 * Koin factory body for PaymentHistoryViewModel: every call resolves PaymentHistoryRepository from
 * the scope and builds a new view model with it. ViewModelsModuleDefinition registers INSTANCE for
 * that class.
 */
package app.di;

import app.repository.paymenthistory.PaymentHistoryRepository;
import app.viewmodel.PaymentHistoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PaymentHistoryViewModelDefinition extends Lambda<PaymentHistoryViewModel> implements Function2<Scope, DefinitionParameters, PaymentHistoryViewModel> {
    public static final PaymentHistoryViewModelDefinition INSTANCE = new PaymentHistoryViewModelDefinition();

    public PaymentHistoryViewModelDefinition() {
        super(2);
    }

    @Override
    public final PaymentHistoryViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // A null receiver or a null parameters holder is rejected before the lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null PaymentHistoryRepository skips the constructor and throws IllegalStateException,
        // which names the scope in its message.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(PaymentHistoryRepository.class), null, null);
        if (obj != null) {
            return new PaymentHistoryViewModel((PaymentHistoryRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
