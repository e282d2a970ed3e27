package app.di;

import o3.DashboardRepo;
import app.viewmodel.DashBoardViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds DashBoardViewModel from DashboardRepo, imported from package o3. The two names differ in
 * capitalisation, so match each exactly.
 */
public final class DashBoardViewModelDefinition extends Lambda<DashBoardViewModel> implements Function2<dg.a_2, ag.a_2, DashBoardViewModel> {
    public static final DashBoardViewModelDefinition INSTANCE = new DashBoardViewModelDefinition();

    public DashBoardViewModelDefinition() {
        super(2);
    }

    @Override
    public final DashBoardViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Null means DashboardRepo was not available from this scope, and the method throws.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(DashboardRepo.class), null, scope, null);
        if (obj != null) {
            return new DashBoardViewModel((DashboardRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
