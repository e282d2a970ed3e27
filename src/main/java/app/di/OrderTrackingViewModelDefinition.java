/*
 * Koin factory body that produces an OrderTrackingViewModel from the OrderTrackingRepo in the
 * calling scope, a new view model per call. ViewModelsModuleDefinition attaches INSTANCE to the
 * OrderTrackingViewModel entry.
 */
package app.di;

import app.repository.ordertracking.OrderTrackingRepo;
import app.viewmodel.OrderTrackingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class OrderTrackingViewModelDefinition extends Lambda<OrderTrackingViewModel> implements Function2<Scope, DefinitionParameters, OrderTrackingViewModel> {
    public static final OrderTrackingViewModelDefinition INSTANCE = new OrderTrackingViewModelDefinition();

    public OrderTrackingViewModelDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final OrderTrackingViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier or parameters. A null result falls through to an
        // IllegalStateException whose message starts with the scope's string.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(OrderTrackingRepo.class), null, null);
        if (obj != null) {
            return new OrderTrackingViewModel((OrderTrackingRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
