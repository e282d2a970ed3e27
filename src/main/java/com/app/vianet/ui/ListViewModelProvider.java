/*
 * Resolves a CommonDatabaseViewModel through Koin for the lifecycle owner it is built with, in the
 * same way as the accounts provider. MyAccountActivity wraps an instance in a lazy delegate, so
 * the lookup runs on the first read of that delegate. It falls back to the root scope when no
 * scope is given.
 */
package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ListViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parametersDef;
    public final Scope qualifier;
    public final Function0 parameters;

    public ListViewModelProvider(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner viewModelOwner = this.owner;
        Qualifier definition = this.parametersDef;
        Scope ownerQualifier = this.qualifier;
        Function0 parameterFunction = this.parameters;
        // The owner must also be a ComponentCallbacks, such as an Activity, or this cast throws
        // ClassCastException.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) viewModelOwner);
        // A null Qualifier and null Function0 select the default definition with no extra
        // parameters.
        return ViewModelScopeResolutionKt.getViewModel(ownerQualifier == null ? scope.getRootScope() : ownerQualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), viewModelOwner, definition, null, parameterFunction));
    }
}
