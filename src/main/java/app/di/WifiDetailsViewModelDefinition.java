/*
 * Koin factory body for WifiDetailsViewModel: each call resolves WifiDetailsRepository from the
 * scope and hands it to a new view model. ViewModelsModuleDefinition attaches INSTANCE to the
 * WifiDetailsViewModel entry.
 */
package app.di;

import app.viewmodel.WifiDetailsViewModel;
import app.wifi.WifiDetailsRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class WifiDetailsViewModelDefinition extends Lambda<WifiDetailsViewModel> implements Function2<Scope, DefinitionParameters, WifiDetailsViewModel> {
    public static final WifiDetailsViewModelDefinition INSTANCE = new WifiDetailsViewModelDefinition();

    public WifiDetailsViewModelDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments.
        super(2);
    }

    @Override
    public final WifiDetailsViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier and no parameters. A null result leads to
        // IllegalStateException, with the scope's text, instead of a view model.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(WifiDetailsRepository.class), null, null);
        if (obj != null) {
            return new WifiDetailsViewModel((WifiDetailsRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
