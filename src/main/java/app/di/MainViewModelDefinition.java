/*
 * Koin factory body that builds a new MainViewModel from the scope's MainRepo on each call.
 * ViewModelsModuleDefinition attaches INSTANCE to the MainViewModel entry.
 */
package app.di;

import app.repository.main.MainRepo;
import app.viewmodel.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MainViewModelDefinition extends Lambda<MainViewModel> implements Function2<Scope, DefinitionParameters, MainViewModel> {
    public static final MainViewModelDefinition INSTANCE = new MainViewModelDefinition();

    public MainViewModelDefinition() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }

    @Override
    public final MainViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The MainRepo lookup uses no qualifier and no parameters. A null result leads to
        // IllegalStateException rather than to a view model holding null.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(MainRepo.class), null, null);
        if (obj != null) {
            return new MainViewModel((MainRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
