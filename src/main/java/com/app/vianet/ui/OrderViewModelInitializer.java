/*
 * Defers the Koin lookup of OrderTrackingViewModel for OrderTrackingActivity. The activity wraps
 * an instance in LazyKt.lazy, so invoke runs on the first getOrderViewModel call. The fields keep
 * the constructor arguments unchanged until invoke uses them to pick the scope and fill
 * ViewModelParameters.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;

import kotlin.jvm.internal.Reflection;

import app.viewmodel.OrderTrackingViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Lazily resolves the OrderTrackingViewModel for its owner from the dependency container.
public final class OrderViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public final Qualifier parameters;

    /**
     * Serves as the lookup scope when not null.
     */
    public final Scope qualifier;

    public final Function0 parameterProvider;

    public OrderViewModelInitializer(LifecycleOwner owner, Qualifier parameters, Scope qualifier,
            Function0 parameterProvider) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parameterProvider = parameterProvider;
    }

    /**
     * With no qualifier, scopeHolder.getRootScope() is used instead. OrderTrackingActivity passes null for
     * all three optional arguments.
     */
    @Override
    public final ViewModel invoke() {
        // The owner is cast to ComponentCallbacks to reach its Koin instance, so it must be a
        // component such as an Activity. Any other owner fails here with ClassCastException.
        Koin scopeHolder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) this.owner);
        return ViewModelScopeResolutionKt.getViewModel(this.qualifier == null ? scopeHolder.getRootScope() : this.qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(OrderTrackingViewModel.class),
                this.owner, this.parameters, null,
                this.parameterProvider));
    }

}
