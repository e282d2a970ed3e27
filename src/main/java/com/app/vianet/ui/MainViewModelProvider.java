package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.CommonDatabaseViewModel;

import ud.Function0;

import vd.Lambda;
import vd.Reflection;

/**
 * Resolves the CommonDatabaseViewModel for the activity's mainViewModel field, scoped to owner.
 * Wrapped in a lazy, so resolution waits for first access, which happens in onCreate.
 */
public final class MainViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 parametersDef;
    public final dg.a_2 qualifier;
    public final Function0 parametersProducer;

    /**
     * Every argument except lifecycleOwner may be null. A null qualifier falls back to koin.f().
     */
    public MainViewModelProvider(LifecycleOwner lifecycleOwner, bg.a_2 parametersDef, dg.a_2 qualifierDef, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersProducer = function0;
    }

    @Override
    public final ViewModel invoke() {
        tf.a_2 koin = sf.a_2.a(this.owner);
        return qf.b_2.c(koin,
            new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), this.owner, this.qualifier == null ? koin.f() : this.qualifier, this.parametersDef, null, this.parametersProducer, 16, null));

    }
}
