package app.di;

import app.viewmodel.IptvServiceViewModel;
import iptv.IptvServiceRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Each call creates a new IptvServiceViewModel; only IptvServiceRepo is fetched, and only from the
 * given scope.
 */
public final class IptvServiceViewModelDefinition extends Lambda<IptvServiceViewModel> implements Function2<dg.a_2, ag.a_2, IptvServiceViewModel> {
    public static final IptvServiceViewModelDefinition INSTANCE = new IptvServiceViewModelDefinition();

    public IptvServiceViewModelDefinition() {
        super(2);
    }

    @Override
    public final IptvServiceViewModel invoke(dg.a_2 scope, ag.a_2 parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Object obj = scope.c().d(Reflection.getOrCreateKotlinClass(IptvServiceRepo.class), null, scope, null);
        if (obj != null) {
            return new IptvServiceViewModel((IptvServiceRepo) obj);
        }
        // Thrown when the lookup yields null, so callers get IllegalStateException here rather
        // than a NullPointerException later.
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
