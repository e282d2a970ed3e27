package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Lazily resolves the CommonDatabaseViewModel for the given owner.
public final class UserViewModelInitializer extends Lambda implements Function0 {
    public final r_2 owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 initializer;

    public UserViewModelInitializer(
            r_2 owner,
            bg.a_2 parameters,
            dg.a_2 qualifier,
            Function0 initializer
    ) {
        // Arity 0 matches Function0, which the Lazy calls once with no arguments.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.initializer = initializer;
    }

    @Override
    public final ViewModel invoke() {
        r_2 owner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 initializer = this.initializer;
        // PersonalDetailsActivity passes null for parameters, qualifier and initializer. A null
        // qualifier is replaced by scope.f() below, and a CommonDatabaseViewModel is requested for
        // the owner.
        tf.a_2 scope = sf.a_2.a(owner);
        return qf.b_2.c(
                scope,
                new qf.a_2<>(
                        Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                        owner,
                        qualifier == null ? scope.f() : qualifier,
                        parameters,
                        null,
                        initializer,
                        16, null
                )
        );
    }
}
