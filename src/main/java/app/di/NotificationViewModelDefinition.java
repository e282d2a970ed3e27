/*
 * Koin factory body that wraps the scope's NotificationRepository in a new NotificationViewModel
 * each time Koin resolves that view model. INSTANCE is the value ViewModelsModuleDefinition sets
 * as the entry's definition.
 */
package app.di;

import app.repository.notification.NotificationRepository;
import app.viewmodel.NotificationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationViewModelDefinition extends Lambda<NotificationViewModel> implements Function2<Scope, DefinitionParameters, NotificationViewModel> {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    public NotificationViewModelDefinition() {
        super(2);
    }

    @Override
    public final NotificationViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only checked for null, and no value from them reaches the view model.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If NotificationRepository resolves to null, the method throws before constructing
        // anything.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null);
        if (obj != null) {
            return new NotificationViewModel((NotificationRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
