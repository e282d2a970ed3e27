/*
 * Koin factory body for GraphViewModel: each call fetches UsageRepository from the scope and
 * builds a new view model around it. ViewModelsModuleDefinition hooks INSTANCE to the
 * GraphViewModel entry.
 */
package app.di;

import app.usage.repo.UsageRepository;
import app.viewmodel.GraphViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GraphViewModelDefinition extends Lambda<GraphViewModel> implements Function2<Scope, DefinitionParameters, GraphViewModel> {
    public static final GraphViewModelDefinition INSTANCE = new GraphViewModelDefinition();

    public GraphViewModelDefinition() {
        // Arity 2 is the number of arguments invoke takes.
        super(2);
    }

    @Override
    public final GraphViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If the lookup returns null, the method throws IllegalStateException naming the scope
        // rather than returning.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(UsageRepository.class), null, null);
        if (obj != null) {
            return new GraphViewModel((UsageRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
