/*
 * Builds a MainViewModel for a lifecycle owner through Koin, wrapped as a zero-argument Kotlin
 * function so that LazyKt.lazy can put off the work until the first getValue. The constructor only
 * stores the owner, the Qualifier, the Scope and the definition. Later, invoke takes the Koin
 * instance from the owner and passes all four, with the view model's Kotlin class, to Koin's
 * view-model resolution.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.MainViewModel;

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

public final class MainViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 definition;

    public MainViewModelInitializer(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 definition) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.definition = definition;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier parameters = this.parameters;
        Scope qualifier = this.qualifier;
        Function0 definition = this.definition;
        // The owner must also be a ComponentCallbacks, as an androidx Fragment is; otherwise this
        // cast throws ClassCastException.
        Koin scopeHolder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        ViewModelParameters viewModelParameters;
        // When qualifier is null, the fallback from scopeHolder.getRootScope() is used. The fragment always
        // passes null.
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scopeHolder.getRootScope() : qualifier, viewModelParameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), owner, parameters, null, definition));
    }
}
