/*
 * Resolves a WorldCupCouponViewModel through Koin for the stored lifecycle owner each time invoke
 * is called. The activity wraps it in LazyKt.lazy, so resolution happens once, on first access of
 * the lazy value.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.WorldCupCouponViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Resolves the coupon view model for the given lifecycle owner through the injection container.
 */
public final class CouponViewModelInitializer extends Lambda<ViewModel> implements Function0<ViewModel> {
    /**
     * Each field is stored as given. In invoke, parameters fills the Qualifier slot of
     * ViewModelParameters and qualifier is used as the Scope; parametersFactory is passed last.
     */
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 parametersFactory;

    public CouponViewModelInitializer(LifecycleOwner lifecycleOwner, Qualifier parametersDef, Scope qualifierDef, Function0 function0) {
        // super(0) gives the Kotlin lambda an arity of zero, matching Function0.
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersFactory = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parametersDef = this.parameters;
        Scope qualifierDef = this.qualifier;
        Function0 function0 = this.parametersFactory;
        // The owner must also be a ComponentCallbacks, such as an Activity, or this cast throws
        // ClassCastException; the Koin instance is looked up through it.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        // When no qualifier was given, koin.getRootScope() is passed in its place. That is always the case
        // for the activity's lazy property.
        return ViewModelScopeResolutionKt.getViewModel(qualifierDef == null ? koin.getRootScope() : qualifierDef, new ViewModelParameters<>(
                Reflection.getOrCreateKotlinClass(WorldCupCouponViewModel.class),
                lifecycleOwner,
                parametersDef,
                null,
                function0));
    }
}
