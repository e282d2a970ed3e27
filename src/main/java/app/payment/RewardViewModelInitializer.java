/*
 * Resolves the RewardHistoryViewModel for a lifecycle owner through Koin when invoked, serving as
 * the initializer of a kotlin Lazy, as in RewardDaysFragment. The owner is cast to
 * ComponentCallbacks to reach the Koin instance, so it must implement that interface, as a
 * Fragment does.
 */
package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.RewardHistoryViewModel;

import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RewardViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    /**
     * $parameters holds a Qualifier and $qualifier holds a Scope; invoke uses each one by its
     * type, not by its name.
     */
    public final Qualifier $parameters;
    public final Scope $qualifier;
    public final Function0 $parametersProvider;

    public RewardViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier parameters, Scope qualifier,
            Function0 fn0) {
        super(0);
        this.$this_viewModel = lifecycleOwner;
        this.$parameters = parameters;
        this.$qualifier = qualifier;
        this.$parametersProvider = fn0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$this_viewModel;
        Qualifier parameters = this.$parameters;
        Scope qualifier = this.$qualifier;
        Function0 function0 = this.$parametersProvider;
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);

        // A null Scope falls back to the Koin root scope. RewardDaysFragment passes null for all
        // three optional values, so its lookups take that path.
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(RewardHistoryViewModel.class), owner, parameters, null, function0));
    }
}
