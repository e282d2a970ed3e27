package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;

// Resolves the splash screen's view model through Koin the first time the lazy value is read
public final class SplashViewModelInit extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public final bg.a_2 qualifier;

    public final dg.a_2 scope;

    public final Function0 parametersDefinition;

    public SplashViewModelInit(LifecycleOwner lifecycleOwner, bg.a_2 qualifier, dg.a_2 scope, Function0 parametersDefinition) {
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parametersDefinition = parametersDefinition;
    }

    /**
     * Runs once per lazy holder. A null scope falls back to the scope koin.f() returns.
     */
    @Override
    public final ViewModel invoke() {
        LifecycleOwner $owner = this.owner;
        bg.a_2 $qualifier = this.qualifier;
        dg.a_2 $scope = this.scope;
        Function0 $parametersDefinition = this.parametersDefinition;
        tf.a_2 koin = sf.a_2.a($owner);
        // The request is keyed by CommonDatabaseViewModel's class and bound to the owner. The
        // qualifier and parameters pass through unchanged; SplashScreenActivity gives null for
        // both.
        qf.a_2<CommonDatabaseViewModel> viewModelParameters = new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), $owner, $scope == null ? koin.f() : $scope, $qualifier, null, $parametersDefinition, 16, null);
        return qf.b_2.c(koin, viewModelParameters);
    }
}
