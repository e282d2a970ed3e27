/*
 * Builds a CommonDatabaseViewModel through Koin on demand. invoke reads the four stored values,
 * gets the Koin container from the owner, wraps the target class, owner, qualifier and parameter
 * function in ViewModelParameters, then resolves them against the stored scope or, when that is
 * null, Koin's root scope.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the session view model for its owner when the lazy property is first read.
public final class WifiManagementFragment$SessionViewModelLazy extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    /**
     * Qualifier handed to ViewModelParameters; the fragment passes null.
     */
    public final Qualifier parametersDef;
    /**
     * Scope used for the lookup; when null, invoke falls back to the root scope.
     */
    public final Scope qualifier;
    public final Function0 parameters;

    public WifiManagementFragment$SessionViewModelLazy(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parameters) {
        // Arity zero, matching Function0.
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner $this$viewModel_u24default$iv = this.owner;
        Qualifier parameters$iv = this.parametersDef;
        Scope qualifier$iv = this.qualifier;
        Function0 extras$iv = this.parameters;
        // The owner must also implement ComponentCallbacks, or this cast throws ClassCastException
        // before any lookup.
        Koin scope$iv = ComponentCallbackExtKt.getKoin((ComponentCallbacks) $this$viewModel_u24default$iv);
        ViewModelParameters params$iv = new ViewModelParameters<>(
                Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                $this$viewModel_u24default$iv,
                parameters$iv, null, extras$iv);
        return ViewModelScopeResolutionKt.getViewModel(qualifier$iv == null ? scope$iv.getRootScope() : qualifier$iv, params$iv);
    }
}
