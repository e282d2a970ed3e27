package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.PaymentViewModel;

// Resolves the PaymentViewModel for the owner on first access.
public final class PaymentViewModelLazy extends Lambda implements Function0<ViewModel> {
    public final LifecycleOwner owner;
    public final bg.a_2 parametersDef;
    public final dg.a_2 qualifier;
    public final Function0 parameters;

    /**
     * PaymentDialogFragment passes null for parametersDef, qualifier and parameters.
     */
    public PaymentViewModelLazy(LifecycleOwner owner, bg.a_2 parametersDef, dg.a_2 qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner currentOwner = this.owner;
        bg.a_2 currentParametersDef = this.parametersDef;
        dg.a_2 currentQualifier = this.qualifier;
        Function0 currentParameters = this.parameters;
        tf.a_2 container = sf.a_2.a(currentOwner);
        // A null qualifier falls back to container.f(). The owner is passed through unchanged.
        qf.a_2 viewModelParameters = new qf.a_2<>(Reflection.getOrCreateKotlinClass(PaymentViewModel.class), currentOwner, currentQualifier == null ? container.f() : currentQualifier, currentParametersDef, null, currentParameters, 16, null);
        return qf.b_2.c(container, viewModelParameters);
    }
}
