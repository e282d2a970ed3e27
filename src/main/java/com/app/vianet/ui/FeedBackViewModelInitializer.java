/*
 * Builds the SendFeedbackViewModel for a lifecycle owner through Koin, and is meant to be wrapped
 * in LazyKt.lazy so that invoke runs only when the lazy value is first read. The constructor just
 * stores its four arguments. invoke reads them back, picks a scope and asks Koin's view model
 * resolution for the instance tied to the owner.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.SendFeedbackViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class FeedBackViewModelInitializer extends Lambda implements Function0
{
    public final LifecycleOwner owner;
    public final Qualifier parametersDef;
    /**
     * Despite its name this holds the Scope used for resolution, while parametersDef above holds
     * the Qualifier; a null Scope selects Koin's root scope.
     */
    public final Scope qualifier;
    public final Function0 parametersDefinition;

    public FeedBackViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier parametersDef, Scope qualifierDef, Function0 definition) {
        super(0);
        this.owner = lifecycleOwner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersDefinition = definition;
    }

    // Resolves the view model for the owner, falling back to the scope's default when no qualifier is given.
    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parametersDef = this.parametersDef;
        Scope qualifierDef = this.qualifier;
        Function0 definition = this.parametersDefinition;
        // The cast requires the owner to be a ComponentCallbacks as well; activities and fragments
        // are, but any other LifecycleOwner fails here with ClassCastException.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);

        Scope resolvedQualifier;
        if ((resolvedQualifier = qualifierDef) == null) {
            resolvedQualifier = scope.getRootScope();
        }

        ViewModelParameters parameters;
        // The view model is keyed by its class and the owner, so it comes from, and is kept in,
        // that owner's store.
        return ViewModelScopeResolutionKt.getViewModel(resolvedQualifier, parameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(SendFeedbackViewModel.class), lifecycleOwner, parametersDef, null, definition));
    }
}
