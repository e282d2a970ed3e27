/*
 * Koin factory body that takes the ReferralRepository bound in the calling scope and wraps it in a
 * new ReferralViewModel on each call. ViewModelsModuleDefinition registers INSTANCE for
 * ReferralViewModel.
 */
package app.di;

import app.viewmodel.ReferralViewModel;
import referral.repo.ReferralRepository;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReferralViewModelDefinition extends Lambda<ReferralViewModel> implements Function2<Scope, DefinitionParameters, ReferralViewModel> {
    public static final ReferralViewModelDefinition INSTANCE = new ReferralViewModelDefinition();

    public ReferralViewModelDefinition() {
        super(2);
    }

    @Override
    public final ReferralViewModel invoke(Scope scope, DefinitionParameters parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        // The parameters holder is only null-checked and is not passed on.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A null ReferralRepository leads to IllegalStateException, with the scope's text in the
        // message, and never to the constructor.
        Object obj = scope.get(Reflection.getOrCreateKotlinClass(ReferralRepository.class), null, null);
        if (obj != null) {
            return new ReferralViewModel((ReferralRepository) obj);
        }
        throw new IllegalStateException((scope + " is not registered - Koin is null").toString());
    }
}
