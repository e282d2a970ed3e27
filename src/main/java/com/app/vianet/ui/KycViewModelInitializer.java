package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.KycViewModel;

/**
 * Supplies KycViewModel when the Lazy in KycActivity is first read. KycActivity passes only
 * itself, so parameters, qualifier and provider are null.
 */
public final class KycViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 parametersProvider;

    public KycViewModelInitializer(LifecycleOwner owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 parametersProvider) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        // A new instance is built on each call; the Lazy wrapper limits this to once per activity.
        LifecycleOwner lifecycleOwner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 parametersProvider = this.parametersProvider;
        tf.a_2 scope = sf.a_2.a(lifecycleOwner);
        // falls back to the scope's default when no qualifier is given
        return qf.b_2.c(scope, new qf.a_2<>(vd.w_2.a(KycViewModel.class), lifecycleOwner, qualifier == null ? scope.f() : qualifier, parameters, null, parametersProvider, 16, null));
    }
}
