/*
 * Resolves a RewardHistoryViewModel through Koin as a zero-argument function.
 * RewardHistoryFragment hands it to kotlin.LazyKt.lazy, so invoke runs on first access. invoke
 * gets the Koin instance from the owner, picks a scope and passes the owner and the remaining
 * fields to getViewModel.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.RewardHistoryViewModel;
import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 parametersProvider;

    public ViewModelInitializer(LifecycleOwner lifecycleOwner,
                                Qualifier parametersDef,
                                Scope qualifierDef,
                                Function0 function0) {
        // An arity of 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersProvider = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parametersDef = this.parameters;
        Scope qualifierDef = this.qualifier;
        Function0 function0 = this.parametersProvider;
        // The owner must also be a ComponentCallbacks; a Fragment is one, and any other owner
        // throws ClassCastException here.
        Koin scopeProvider = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        // A null qualifier is replaced with scopeProvider.getRootScope(). Parameters and the provider are
        // passed through unchanged.
        return ViewModelScopeResolutionKt.getViewModel(qualifierDef == null ? scopeProvider.getRootScope() : qualifierDef, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(RewardHistoryViewModel.class), lifecycleOwner,
                parametersDef,
                null, function0));
    }
}
