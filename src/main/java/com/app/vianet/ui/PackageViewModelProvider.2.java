package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CalvoTecViewModel;

/**
 * Purpose to provide package viewmodel.
 */
public final class PackageViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 parametersDefinition;

    public PackageViewModelProvider(LifecycleOwner owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 parametersDefinition) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parametersDefinition = parametersDefinition;
    }

    @Override
    public final ViewModel invoke() {
        tf.a_2 $this$getViewModel$iv$iv = sf.a_2.a(owner);
        dg.a_2 qualifier = this.qualifier;
        if (qualifier == null) {
            qualifier = $this$getViewModel$iv$iv.f();
        }

        qf.a_2 viewModelParameters = new qf.a_2<>(Reflection.getOrCreateKotlinClass(CalvoTecViewModel.class), owner, qualifier, this.parameters, null, this.parametersDefinition, 16, null);
        return (ViewModel)qf.b_2.c($this$getViewModel$iv$iv, viewModelParameters);
    }
}
