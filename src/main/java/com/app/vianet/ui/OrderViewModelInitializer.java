package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import qf.b_2;

import vd.w_2;

import app.viewmodel.OrderTrackingViewModel;

// Lazily resolves the OrderTrackingViewModel for its owner from the dependency container.
public final class OrderViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public final bg.a_2 parameters;

    public final dg.a_2 qualifier;

    public final Function0 parameterProvider;

    public OrderViewModelInitializer(LifecycleOwner owner, bg.a_2 parameters, dg.a_2 qualifier,
            Function0 parameterProvider) {
        // Arity 0 matches Function0. The enclosing Lazy runs invoke() once, on its first
        // getValue().
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parameterProvider = parameterProvider;
    }

    /**
     * With no qualifier, scopeHolder.f() is used instead. OrderTrackingActivity passes null for
     * all three optional arguments.
     */
    @Override
    public final ViewModel invoke() {
        tf.a_2 scopeHolder = sf.a_2.a(this.owner);
        return b_2.c(scopeHolder, new qf.a_2<>(w_2.a(OrderTrackingViewModel.class),
                this.owner, this.qualifier == null ? scopeHolder.f() : this.qualifier, this.parameters, null,
                this.parameterProvider, 16, null));
    }

}
