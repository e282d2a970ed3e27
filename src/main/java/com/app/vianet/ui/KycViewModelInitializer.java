/*
 * Builds KycActivity's view model on demand: its viewModelDelegate wraps this in a lazy, so invoke
 * runs on the first getViewModel call. invoke reaches Koin through the owner and asks it for a
 * KycViewModel bound to that owner, passing the stored qualifier and parameter provider.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.KycViewModel;
import android.content.ComponentCallbacks;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class KycViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 parametersProvider;

    /**
     * KycActivity passes itself as owner and null for the other three, so the root scope is used
     * with no qualifier or parameters.
     */
    public KycViewModelInitializer(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 parametersProvider) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parameters = this.parameters;
        Scope qualifier = this.qualifier;
        Function0 parametersProvider = this.parametersProvider;
        // The owner must implement ComponentCallbacks, as an Activity does, or this cast throws
        // ClassCastException.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        // falls back to the scope's default when no qualifier is given
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(KycViewModel.class), lifecycleOwner, parameters, null, parametersProvider));
    }
}
