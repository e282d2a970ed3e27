package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;

/**
 * Resolves the user view model for the given lifecycle owner through the injection container.
 */
public final class UserViewModelInitializer extends Lambda implements Function0<ViewModel> {
    public final LifecycleOwner owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 parametersFactory;

    /**
     * Any of the last three arguments may be null, and the activity passes null for all of them.
     * super(0) declares a zero-argument function to match Function0.
     */
    public UserViewModelInitializer(LifecycleOwner lifecycleOwner, bg.a_2 parametersDef, dg.a_2 qualifierDef, Function0 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersFactory = function0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        bg.a_2 parametersDef = this.parameters;
        dg.a_2 qualifierDef = this.qualifier;
        Function0 function0 = this.parametersFactory;
        tf.a_2 koin = sf.a_2.a(lifecycleOwner);
        // When no qualifier was given, koin.f() is passed in its place. That is always the case
        // for the activity's lazy property.
        return qf.b_2.c(koin, new qf.a_2<>(
                Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                lifecycleOwner,
                qualifierDef == null ? koin.f() : qualifierDef,
                parametersDef,
                null,
                function0,
                16,
                null));
    }
}
