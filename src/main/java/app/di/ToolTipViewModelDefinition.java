package app.di;

import app.tooltip.ToolTipRepo;
import app.viewmodel.ToolTipViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Each invoke returns a new ToolTipViewModel; this class only wires its single dependency,
 * ToolTipRepo.
 */
public final class ToolTipViewModelDefinition extends Lambda<ToolTipViewModel> implements Function2<dg.a_2, ag.a_2, ToolTipViewModel> {
    public static final ToolTipViewModelDefinition INSTANCE = new ToolTipViewModelDefinition();

    public ToolTipViewModelDefinition() {
        super(2);
    }

    @Override
    public final ToolTipViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(ToolTipRepo.class), null, scope, null);
        if (obj != null) {
            return new ToolTipViewModel((ToolTipRepo) obj);
        }
        // The message shows the scope's toString, not which type was missing.
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
