package app.di;

import app.repository.notification.NotificationRepository;
import app.viewmodel.NotificationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Two-argument factory taking scope and parameters. It holds no state, so INSTANCE is shared, and
 * each call builds a new NotificationViewModel.
 */
public final class NotificationViewModelDefinition extends Lambda<NotificationViewModel> implements Function2<dg.a_2, ag.a_2, NotificationViewModel> {
    public static final NotificationViewModelDefinition INSTANCE = new NotificationViewModelDefinition();

    public NotificationViewModelDefinition() {
        super(2);
    }

    @Override
    public final NotificationViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null lookup result falls through to the throw instead of reaching the constructor.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, scope, null);
        if (obj != null) {
            return new NotificationViewModel((NotificationRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
