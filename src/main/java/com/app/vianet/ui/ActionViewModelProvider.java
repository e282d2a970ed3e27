package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.AccountsViewModel;

/**
 * Lazy initializer for the AccountsViewModel. The surrounding lazy runs it once, on the first
 * getActionViewModel call, with this activity as owner.
 */
public final class ActionViewModelProvider extends Lambda implements Function0 {
    public final r_2 owner;
    public final bg.a_2 parametersDef;
    public final dg.a_2 qualifier;
    public final Function0 parameters;

    public ActionViewModelProvider(r_2 owner, bg.a_2 parametersDef, dg.a_2 qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        r_2 viewModelOwner = this.owner;
        bg.a_2 definition = this.parametersDef;
        dg.a_2 ownerQualifier = this.qualifier;
        Function0 parameterFunction = this.parameters;
        tf.a_2 scope = sf.a_2.a(viewModelOwner);
        // A null qualifier falls back to the value taken from the scope.
        return qf.b_2.c(scope, new qf.a_2<>(Reflection.getOrCreateKotlinClass(AccountsViewModel.class), viewModelOwner, ownerQualifier == null ? scope.f() : ownerQualifier, definition, null, parameterFunction, 16, null));
    }
}
