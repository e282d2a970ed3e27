package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.CommonDatabaseViewModel;

import ud.Function0;

import vd.Lambda;
import vd.Reflection;

/**
 * Factory run by the lazy holder in RewardGoalActivity to build CommonDatabaseViewModel for the
 * given owner. The activity passes null for parameters, qualifier and provider.
 */
public final class CustomerViewModelLazy extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 parametersProvider;
    
    public CustomerViewModelLazy(LifecycleOwner owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 parametersProvider) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }
    
    @Override
    public final ViewModel invoke() {
        
        LifecycleOwner owner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 parametersProvider = this.parametersProvider;
        tf.a_2 scopeHolder = sf.a_2.a(owner);
        // With a null qualifier, the value from the owner's scope holder is used instead.
        qf.a_2 viewModelParameters = new qf.a_2<>(Reflection.a(CommonDatabaseViewModel.class), owner, qualifier == null ? scopeHolder.f() : qualifier, parameters, null, parametersProvider, 16, null);
        
        return qf.b_2.c(scopeHolder, viewModelParameters);
    }
}
