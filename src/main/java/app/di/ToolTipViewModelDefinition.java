/*
 * Koin factory body that builds a new ToolTipViewModel from the ToolTipRepo bound in the calling
 * scope each time it runs. ViewModelsModuleDefinition registers INSTANCE for ToolTipViewModel.
 */
package app.di;

import app.tooltip.ToolTipRepo;
import app.viewmodel.ToolTipViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ToolTipViewModelDefinition extends Lambda<ToolTipViewModel> implements Function2<Scope, DefinitionParameters, ToolTipViewModel> {
    public static final ToolTipViewModelDefinition INSTANCE = new ToolTipViewModelDefinition();

    public ToolTipViewModelDefinition() {
        super(2);
    }

    @Override
    public final ToolTipViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only null-checked, and no value from them reaches the view model.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null ToolTipRepo ends in IllegalStateException, whose message carries the scope's
        // string, and never in a view model.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(ToolTipRepo.class), null, null);
        if (obj != null) {
            return new ToolTipViewModel((ToolTipRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
