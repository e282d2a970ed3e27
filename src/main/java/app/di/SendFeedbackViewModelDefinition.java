package app.di;

import app.repository.feedback.FeedbackRepository;
import app.viewmodel.SendFeedbackViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SendFeedbackViewModelDefinition extends Lambda<SendFeedbackViewModel> implements Function2<dg.a_2, ag.a_2, SendFeedbackViewModel> {
    public static final SendFeedbackViewModelDefinition INSTANCE = new SendFeedbackViewModelDefinition();

    public SendFeedbackViewModelDefinition() {
        // Arity 2 matches Function2: the scope comes first, then the parameters holder.
        super(2);
    }

    @Override
    public final SendFeedbackViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // FeedbackRepository is resolved from the passed scope; a null result throws instead of
        // constructing SendFeedbackViewModel.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, scope, null);
        if (obj != null) {
            return new SendFeedbackViewModel((FeedbackRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
