package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.BillingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Used as the initializer for a lazy BillingViewModel. invoke runs once, on the first getValue.
 */
public final class BillingViewModelFactory extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final bg.a_2 $parameters;
    public final dg.a_2 $qualifier;
    public final Function0 $parametersProvider;

    public BillingViewModelFactory(LifecycleOwner $receiver, bg.a_2 parameters, dg.a_2 qualifier, Function0 parametersProvider) {
        super(0);
        this.$this_viewModel = $receiver;
        this.$parameters = parameters;
        this.$qualifier = qualifier;
        this.$parametersProvider = parametersProvider;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.$this_viewModel;
        bg.a_2 parametersDef = this.$parameters;
        dg.a_2 qualifierDef = this.$qualifier;
        Function0 function0 = this.$parametersProvider;
        // When the qualifier is null, koin.f() is passed instead. The activity passes null for
        // every argument except the owner.
        tf.a_2 koin = sf.a_2.a(lifecycleOwner);
        return qf.b_2.c(koin, new qf.a_2<>(Reflection.getOrCreateKotlinClass(BillingViewModel.class), lifecycleOwner, qualifierDef == null ? koin.f() : qualifierDef, parametersDef, null, function0, 16, null));
    }
}
