/*
 * Koin factory body that builds an IptvServiceViewModel around the IptvServiceRepo found in the
 * calling scope, a new view model each time. ViewModelsModuleDefinition attaches INSTANCE to the
 * IptvServiceViewModel entry.
 */
package app.di;

import app.viewmodel.IptvServiceViewModel;
import iptv.IptvServiceRepo;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class IptvServiceViewModelDefinition extends Lambda<IptvServiceViewModel> implements Function2<Scope, DefinitionParameters, IptvServiceViewModel> {
    public static final IptvServiceViewModelDefinition INSTANCE = new IptvServiceViewModelDefinition();

    public IptvServiceViewModelDefinition() {
        super(2);
    }

    @Override
    public final IptvServiceViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        // A null receiver or a null parameters holder is rejected before any lookup runs.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null IptvServiceRepo leads to the IllegalStateException below and never to the
        // constructor.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(IptvServiceRepo.class), null, null);
        if (obj != null) {
            return new IptvServiceViewModel((IptvServiceRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
