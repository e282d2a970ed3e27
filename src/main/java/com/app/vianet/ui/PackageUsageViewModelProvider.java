/*
 * Resolves the GraphViewModel for a lifecycle owner through Koin, packaged as a zero-argument
 * function so that LazyKt.lazy can put off the lookup until first use. invoke gets the Koin
 * instance from the owner and picks the given scope or the root scope. It then hands Koin the
 * class, the owner, the qualifier and the parameter producer.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.GraphViewModel;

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

public final class PackageUsageViewModelProvider extends Lambda implements Function0 {
    /**
     * Must also implement ComponentCallbacks, as an Activity does, or the cast in invoke throws
     * ClassCastException.
     */
    public final LifecycleOwner owner;
    public final Qualifier parametersDef;
    public final Scope qualifier;

   public final Function0 parametersProducer;

    /**
     * Every argument except owner may be null. A null qualifier falls back to koin.getRootScope().
     */
    public PackageUsageViewModelProvider(LifecycleOwner owner, Qualifier parametersDef, Scope qualifierDef, Function0 function0) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersProducer = function0;
    }

    @Override
    public final ViewModel invoke() {
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) this.owner);
        // A new ViewModelParameters is built on each call; under lazy, invoke runs only once.
        return ViewModelScopeResolutionKt.getViewModel(this.qualifier == null ? koin.getRootScope() : this.qualifier,
            new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(GraphViewModel.class), this.owner, this.parametersDef, null, this.parametersProducer));
    }
}
