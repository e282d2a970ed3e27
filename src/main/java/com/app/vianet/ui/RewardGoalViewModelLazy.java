/*
 * Builds the RewardHistoryViewModel for a lifecycle owner through Koin. Passed to kotlin's lazy,
 * its invoke runs on the first getValue and that result is then kept. invoke gets Koin from the
 * owner and packs the class, the owner, the Qualifier held in parameters and the provider into
 * ViewModelParameters. It then resolves from the Scope held in qualifier, or from the root scope
 * when that is null.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.RewardHistoryViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class RewardGoalViewModelLazy extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 parametersProvider;
    
    public RewardGoalViewModelLazy(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 parametersProvider) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }
    
    @Override
    public final ViewModel invoke() {
        
        LifecycleOwner owner = this.owner;
        Qualifier parameters = this.parameters;
        Scope qualifier = this.qualifier;
        Function0 parametersProvider = this.parametersProvider;
        // The owner must also implement ComponentCallbacks, as an Activity does; any other owner
        // makes this cast throw ClassCastException.
        Koin scopeHolder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        ViewModelParameters viewModelParameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(RewardHistoryViewModel.class), owner, parameters, null, parametersProvider);
        
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scopeHolder.getRootScope() : qualifier, viewModelParameters);
    }
}
