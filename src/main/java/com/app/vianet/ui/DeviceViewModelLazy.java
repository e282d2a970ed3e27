/*
 * Supplies, when invoked, a WifiDetailsViewModel resolved through Koin for the stored lifecycle
 * owner, and is meant to be wrapped in a kotlin Lazy so the lookup waits until the value is first
 * read. The constructor only stores its four arguments. invoke reads them back and builds a
 * ViewModelParameters request from the owner, the Qualifier field and the parameter definition
 * function.
 */
package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.WifiDetailsViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class DeviceViewModelLazy extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 parametersDefinition;

    public DeviceViewModelLazy(LifecycleOwner lifecycleOwner, Qualifier parametersDef, Scope qualifierDef, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersDefinition = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parametersDef = this.parameters;
        Scope qualifierDef = this.qualifier;
        Function0 function0 = this.parametersDefinition;

        // The owner must also be a ComponentCallbacks, as an Activity is, or this cast throws
        // ClassCastException; the Koin instance it yields supplies the root scope fallback below.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);

        ViewModelParameters viewModelParameters = new ViewModelParameters<>(
                Reflection.getOrCreateKotlinClass(WifiDetailsViewModel.class),
                lifecycleOwner,
                parametersDef,
                null,
                function0
        );

        // A non-null Scope field wins; when it is null, as WifiDetailsActivity passes it, the view
        // model comes from Koin's root scope.
        return ViewModelScopeResolutionKt.getViewModel(qualifierDef == null ? scope.getRootScope() : qualifierDef, viewModelParameters);
    }
}
