package app.di;

import app.viewmodel.WifiDetailsViewModel;
import app.wifi.WifiDetailsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates WifiDetailsViewModel from WifiDetailsRepository in app.wifi. It is stateless, so
 * INSTANCE serves all calls.
 */
public final class WifiDetailsViewModelDefinition extends Lambda<WifiDetailsViewModel> implements Function2<dg.a_2, ag.a_2, WifiDetailsViewModel> {
    public static final WifiDetailsViewModelDefinition INSTANCE = new WifiDetailsViewModelDefinition();

    public WifiDetailsViewModelDefinition() {
        super(2);
    }

    @Override
    public final WifiDetailsViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // If the lookup yields null, construction stops with the IllegalStateException below.
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(WifiDetailsRepository.class), null, scope, null);
        if (obj != null) {
            return new WifiDetailsViewModel((WifiDetailsRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
