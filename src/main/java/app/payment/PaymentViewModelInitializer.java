/*
 * Builds a function object that returns the PaymentViewModel for a lifecycle owner by looking it
 * up through Koin. PaymentFragment wraps it in LazyKt.lazy with itself as owner and null
 * qualifier, scope and parameters. The lookup therefore runs once, on the fragment's first
 * getViewModel call.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.PaymentViewModel;

import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import kotlin.jvm.functions.Function0;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PaymentViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    public PaymentViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        // Zero is the arity passed to Lambda, which matches Function0's argument-free invoke.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner viewModelOwner = this.owner;
        Qualifier qualifier = this.qualifier;
        Scope scope = this.scope;
        Function0 parameters = this.parameters;
        // The owner must also be a ComponentCallbacks, as an androidx Fragment is, or this cast
        // throws ClassCastException.
        Koin koin = ComponentCallbackExtKt.getKoin((ComponentCallbacks) viewModelOwner);
        // A null scope falls back to Koin's root scope. The qualifier and the parameter supplier
        // are passed on unchanged, and both may be null.
        return ViewModelScopeResolutionKt.getViewModel(scope == null ? koin.getRootScope() : scope,
                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), viewModelOwner, qualifier, null, parameters));
    }
}
