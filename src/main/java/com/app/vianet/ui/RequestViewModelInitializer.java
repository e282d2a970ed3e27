/*
 * Supplies the value for PersonalDetailsActivity's requestViewModelLazy. The Lazy calls invoke
 * once, and invoke asks Koin for a SecurityViewModel tied to the stored owner.
 */
package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.SecurityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Lazily resolves the SecurityViewModel for the given owner.
public final class RequestViewModelInitializer extends Lambda implements Function0 {
    /**
     * Must also be a ComponentCallbacks, as an Activity is, because invoke casts it to reach Koin.
     */
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 initializer;

    public RequestViewModelInitializer(
            LifecycleOwner owner,
            Qualifier parameters,
            Scope qualifier,
            Function0 initializer
    ) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.initializer = initializer;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier parameters = this.parameters;
        Scope qualifier = this.qualifier;
        Function0 initializer = this.initializer;
        // Every caller shown passes null for parameters, qualifier and initializer. A null
        // qualifier falls back to scope.getRootScope(), and a SecurityViewModel is requested for the owner.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        // The stored parameters and initializer fill their ViewModelParameters slots, and the
        // fourth slot is always null.
        return ViewModelScopeResolutionKt.getViewModel(
                qualifier == null ? scope.getRootScope() : qualifier,
                new ViewModelParameters<>(
                        Reflection.getOrCreateKotlinClass(SecurityViewModel.class),
                        owner,
                        parameters,
                        null,
                        initializer
                )
        );
    }
}
