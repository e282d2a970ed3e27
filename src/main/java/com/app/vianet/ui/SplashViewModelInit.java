/*
 * Stores an owner, qualifier, scope and parameter function at construction, and reads them only
 * when invoke runs. invoke takes the Koin instance from the owner and builds ViewModelParameters
 * for CommonDatabaseViewModel. It then asks Koin's view model resolution to produce the instance
 * that the lazy holder in the splash screen keeps.
 */
package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the splash screen's view model through Koin the first time the lazy value is read
public final class SplashViewModelInit extends Lambda implements Function0 {
    public final LifecycleOwner owner;

    public final Qualifier qualifier;

    public final Scope scope;

    public final Function0 parametersDefinition;

    public SplashViewModelInit(LifecycleOwner lifecycleOwner, Qualifier qualifier, Scope scope, Function0 parametersDefinition) {
        // An arity of 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = lifecycleOwner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parametersDefinition = parametersDefinition;
    }

    /**
     * Runs once per lazy holder. A null scope falls back to the scope koin.getRootScope() returns.
     */
    @Override
    public final ViewModel invoke() {
        LifecycleOwner $owner = this.owner;
        Qualifier $qualifier = this.qualifier;
        Scope $scope = this.scope;
        Function0 $parametersDefinition = this.parametersDefinition;
        // The owner is cast to ComponentCallbacks, so it must implement that interface; the splash
        // activity passes itself.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) $owner);
        // The fourth constructor argument is passed as null, and the qualifier and parameter
        // function are passed through unchanged.
        ViewModelParameters<CommonDatabaseViewModel> viewModelParameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), $owner, $qualifier, null, $parametersDefinition);
        return ViewModelScopeResolutionKt.getViewModel($scope == null ? koin.getRootScope() : $scope, viewModelParameters);
    }
}
