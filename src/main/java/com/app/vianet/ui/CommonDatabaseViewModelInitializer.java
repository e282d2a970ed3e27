package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the CommonDatabaseViewModel for a Lazy. The 401 handlers create a new instance of this
 * class on each call.
 */
public final class CommonDatabaseViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 definition;

    public CommonDatabaseViewModelInitializer(LifecycleOwner owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 definition) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.definition = definition;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 definition = this.definition;
        tf.a_2 scopeHolder = sf.a_2.a(owner);
        qf.a_2 viewModelParameters;
        // When qualifier is null, the fallback from scopeHolder.f() is used. The fragment always
        // passes null.
        return qf.b_2.c(scopeHolder, viewModelParameters = new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, qualifier == null ? scopeHolder.f() : qualifier, parameters, null, definition, 16, null));
    }
}
