/*
 * Koin factory body that produces a DashBoardViewModel from the DashboardRepo bound in the calling
 * scope, one new view model per call. INSTANCE is what ViewModelsModuleDefinition attaches to the
 * DashBoardViewModel entry.
 */
package app.di;

import o3.DashboardRepo;
import app.viewmodel.DashBoardViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DashBoardViewModelDefinition extends Lambda<DashBoardViewModel> implements Function2<Scope, DefinitionParameters, DashBoardViewModel> {
    public static final DashBoardViewModelDefinition INSTANCE = new DashBoardViewModelDefinition();

    public DashBoardViewModelDefinition() {
        super(2);
    }

    @Override
    public final DashBoardViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters are only null-checked, and nothing from them is passed on.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The DashboardRepo lookup is unqualified. A null result throws instead of constructing,
        // so the view model never sees a null repository.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(DashboardRepo.class), null, null);
        if (obj != null) {
            return new DashBoardViewModel((DashboardRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
