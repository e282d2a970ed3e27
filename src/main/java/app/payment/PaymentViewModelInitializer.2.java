package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.PaymentViewModel;

import qf.b_2;
import ud.Function0;
import vd.Lambda;
import vd.Reflection;

/**
 * Resolves the PaymentViewModel for the given owner. All three optional arguments are null at the
 * only call site shown, so a null qualifier is replaced by scope.f().
 */
public final class PaymentViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner $this_viewModel;
    public final bg.a_2 $parameters;
    public final dg.a_2 $qualifier;
    public final Function0 $parametersProvider;

    public PaymentViewModelInitializer(LifecycleOwner lifecycleOwner, bg.a_2 parameters, dg.a_2 qualifier,
            Function0 fn0) {
        super(0);
        this.$this_viewModel = lifecycleOwner;
        this.$parameters = parameters;
        this.$qualifier = qualifier;
        this.$parametersProvider = fn0;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.$this_viewModel;
        bg.a_2 parameters = this.$parameters;
        dg.a_2 qualifier = this.$qualifier;
        Function0 function0 = this.$parametersProvider;
        tf.a_2 scope = sf.a_2.a(owner);

        return b_2.c(scope, new qf.a_2<>(Reflection.a(PaymentViewModel.class), owner, qualifier == null ? scope.f() : qualifier, parameters, null, function0, 16, null));
    }
}
