/*
 * Lazily supplies a ToolTipViewModel for a lifecycle owner by looking it up in Koin when invoked.
 * The activity wraps an instance in LazyKt.lazy, so the lookup runs once, on first access.
 */
package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.ToolTipViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ToolTipViewModelFactory extends Lambda implements Function0 {

    public final LifecycleOwner owner;

    public final Qualifier parameters;

    public final Scope qualifier;

    public final Function0 definition;

    /**
     * Stores the owner, a Qualifier in the field named parameters, a Scope in the field named
     * qualifier, and an optional definition; the activity passes null for the last three.
     */
    public ToolTipViewModelFactory(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 definition) {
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
        // Casting the owner to ComponentCallbacks throws ClassCastException unless it is an
        // Android component.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        // A null Scope falls back to the Koin root scope.
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(ToolTipViewModel.class), owner, parameters, null, definition));
    }
}
