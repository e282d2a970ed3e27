/*
 * Koin factory body for SendFeedbackViewModel: each call resolves FeedbackRepository from the
 * scope and passes it to a new view model. ViewModelsModuleDefinition registers INSTANCE for that
 * class.
 */
package app.di;

import app.repository.feedback.FeedbackRepository;
import app.viewmodel.SendFeedbackViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SendFeedbackViewModelDefinition extends Lambda<SendFeedbackViewModel> implements Function2<Scope, DefinitionParameters, SendFeedbackViewModel> {
    public static final SendFeedbackViewModelDefinition INSTANCE = new SendFeedbackViewModelDefinition();

    public SendFeedbackViewModelDefinition() {
        // Arity 2 matches the two arguments invoke receives.
        super(2);
    }

    @Override
    public final SendFeedbackViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The FeedbackRepository lookup is unqualified. A null result reaches the
        // IllegalStateException below, whose message carries the scope's text.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, null);
        if (obj != null) {
            return new SendFeedbackViewModel((FeedbackRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
