/*
 * Builds a PaymentViewModel through Koin each time invoke runs, and is meant to be wrapped in a
 * lazy delegate so that this happens once, on first access. The constructor captures the lifecycle
 * owner, a Qualifier, an optional Scope and an optional parameters function. invoke gets the Koin
 * container from the owner, wraps the view model class and these values in ViewModelParameters,
 * and resolves them from the given Scope.
 */
package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.PaymentViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

// Resolves the PaymentViewModel for the owner on first access.
public final class PaymentViewModelLazy extends Lambda<ViewModel> implements Function0<ViewModel> {
    public final LifecycleOwner owner;
    /**
     * Koin Qualifier passed unchanged into ViewModelParameters; WorldCupPaymentDialog passes null.
     */
    public final Qualifier parametersDef;
    /**
     * A Scope to resolve from; null makes invoke use the container's root scope.
     */
    public final Scope qualifier;
    /**
     * Optional function producing definition parameters, passed into ViewModelParameters; null is
     * accepted.
     */
    public final Function0 parameters;

    public PaymentViewModelLazy(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parameters) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner currentOwner = this.owner;
        Qualifier currentParametersDef = this.parametersDef;
        Scope currentQualifier = this.qualifier;
        Function0 currentParameters = this.parameters;
        // The cast requires the owner to also implement ComponentCallbacks, as a Fragment does;
        // any other owner throws ClassCastException here.
        Koin container = ComponentCallbackExtKt.getKoin((ComponentCallbacks) currentOwner);
        // A null qualifier falls back to container.getRootScope(). The owner is passed through unchanged.
        ViewModelParameters viewModelParameters = new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), currentOwner, currentParametersDef, null, currentParameters);
        return ViewModelScopeResolutionKt.getViewModel(currentQualifier == null ? container.getRootScope() : currentQualifier, viewModelParameters);
    }
}
