/*
 * Koin factory body for RewardHistoryViewModel: each call resolves RewardRepository from the scope
 * and builds a new view model with it. ViewModelsModuleDefinition ties INSTANCE to the
 * RewardHistoryViewModel entry.
 */
package app.di;

import app.reward.RewardRepository;
import app.viewmodel.RewardHistoryViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RewardHistoryViewModelDefinition extends Lambda<RewardHistoryViewModel> implements Function2<Scope, DefinitionParameters, RewardHistoryViewModel> {
    public static final RewardHistoryViewModelDefinition INSTANCE = new RewardHistoryViewModelDefinition();

    public RewardHistoryViewModelDefinition() {
        // Arity 2 matches the scope and parameters arguments of invoke.
        super(2);
    }

    @Override
    public final RewardHistoryViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The repository is looked up with no qualifier or parameters. A null result ends in
        // IllegalStateException, whose message starts with the scope's string.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(RewardRepository.class), null, null);
        if (obj != null) {
            return new RewardHistoryViewModel((RewardRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
