package app.di;

import app.usage.repo.UsageRepository;
import app.viewmodel.GraphViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Connects GraphViewModel to UsageRepository; each invoke yields a separate view model instance.
 */
public final class GraphViewModelDefinition extends Lambda<GraphViewModel> implements Function2<dg.a_2, ag.a_2, GraphViewModel> {
    public static final GraphViewModelDefinition INSTANCE = new GraphViewModelDefinition();

    public GraphViewModelDefinition() {
        super(2);
    }

    @Override
    public final GraphViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If UsageRepository resolves to null, IllegalStateException is thrown instead.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(UsageRepository.class), null, scope, null);
        if (obj != null) {
            return new GraphViewModel((UsageRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
