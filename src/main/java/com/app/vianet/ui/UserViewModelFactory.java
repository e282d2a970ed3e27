package com.app.vianet.ui;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;

/**
 * Lazy initializer for the CommonDatabaseViewModel of owner. It runs once, on the first read of
 * the Lazy that wraps it. The activity passes null for parameters, qualifier and definition.
 */
public final class UserViewModelFactory extends Lambda implements Function0 {

    public final r_2 owner;

    public final bg.a_2 parameters;

    public final dg.a_2 qualifier;

    public final Function0 definition;

    public UserViewModelFactory(r_2 owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 definition) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.definition = definition;
    }

    @Override
    public final d0_2 invoke() {
        r_2 owner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 definition = this.definition;
        tf.a_2 scope = sf.a_2.a(owner);
        // A null qualifier is replaced by the value taken from the scope, so callers may leave it
        // unset.
        return qf.b_2.c(scope, new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner, qualifier == null ? scope.f() : qualifier, parameters, null, definition, 16, null));
    }
}
