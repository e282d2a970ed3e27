/*
 * Koin factory body for KycViewModel: each call resolves KycRepo from the scope and passes it to a
 * new view model. INSTANCE is registered by ViewModelsModuleDefinition.
 */
package app.di;

import app.kyc.KycRepo;
import app.viewmodel.KycViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class KycViewModelDefinition extends Lambda<KycViewModel> implements Function2<Scope, DefinitionParameters, KycViewModel> {
    public static final KycViewModelDefinition INSTANCE = new KycViewModelDefinition();

    public KycViewModelDefinition() {
        // Arity 2 matches the Scope and DefinitionParameters arguments of invoke.
        super(2);
    }

    @Override
    public final KycViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The lookup uses no qualifier or parameters. A null result ends in IllegalStateException,
        // whose message begins with the scope's toString.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(KycRepo.class), null, null);
        if (obj != null) {
            return new KycViewModel((KycRepo) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
