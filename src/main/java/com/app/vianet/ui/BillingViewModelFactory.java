/*
 * A zero-argument function that, when invoked, looks up a BillingViewModel through Koin for the
 * lifecycle owner it holds. The activity wraps it in LazyKt.lazy, so the lookup happens on the
 * first read of the lazy value. The constructor only stores the four captured values, and invoke
 * reads them back to build the request.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.BillingViewModel;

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

public final class BillingViewModelFactory extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final Qualifier $parameters;
    public final Scope $qualifier;
    public final Function0 $parametersProvider;

    public BillingViewModelFactory(LifecycleOwner $receiver, Qualifier parameters, Scope qualifier, Function0 parametersProvider) {
        // The 0 passed to Lambda is the function's arity, which matches Function0 taking no
        // arguments.
        super(0);
        this.$this_viewModel = $receiver;
        this.$parameters = parameters;
        this.$qualifier = qualifier;
        this.$parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.$this_viewModel;
        Qualifier parametersDef = this.$parameters;
        Scope qualifierDef = this.$qualifier;
        Function0 function0 = this.$parametersProvider;
        // When the qualifier is null, koin.getRootScope() is passed instead. The activity passes null for
        // every argument except the owner.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        // The owner is cast to ComponentCallbacks to reach its Koin instance, so it must be an
        // Android component such as an activity. $parameters fills the qualifier slot of
        // ViewModelParameters and $parametersProvider fills the parameters slot.
        return ViewModelScopeResolutionKt.getViewModel(qualifierDef == null ? koin.getRootScope() : qualifierDef, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(BillingViewModel.class), lifecycleOwner, parametersDef, null, function0));
    }
}
