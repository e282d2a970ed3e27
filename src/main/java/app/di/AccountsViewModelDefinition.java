/*
 * Koin factory body for AccountsViewModel. Each call takes the AccountsRepo bound in the calling
 * scope and passes it to a new view model, and ViewModelsModuleDefinition attaches INSTANCE to the
 * AccountsViewModel entry.
 */
package app.di;

import j3.AccountsRepo;
import app.viewmodel.AccountsViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AccountsViewModelDefinition extends Lambda<AccountsViewModel> implements Function2<Scope, DefinitionParameters, AccountsViewModel> {
    public static final AccountsViewModelDefinition INSTANCE = new AccountsViewModelDefinition();

    public AccountsViewModelDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public final AccountsViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier and no parameters. A null result goes to the
        // IllegalStateException below and never reaches the constructor.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(AccountsRepo.class), null, null);
        if (obj != null) {
            return new AccountsViewModel((AccountsRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
