package app.payment;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import app.viewmodel.PaymentViewModel;

import qf.b_2;

import vd.k_2;
import vd.w_2;

/**
 * Resolves PaymentViewModel through Koin for the given owner. A null scope is replaced with one
 * taken from the owner's Koin instance; qualifier and parameters pass through, null included.
 */
public final class PaymentViewModelInitializer extends k_2 implements ud.a_2 {
    public final r_2 owner;
    public final bg.a_2 qualifier;
    public final dg.a_2 scope;
    public final ud.a_2 parameters;

    public PaymentViewModelInitializer(r_2 owner, bg.a_2 qualifier, dg.a_2 scope, ud.a_2 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final d0_2 a() {
        r_2 viewModelOwner = this.owner;
        bg.a_2 qualifier = this.qualifier;
        dg.a_2 scope = this.scope;
        ud.a_2 parameters = this.parameters;
        tf.a_2 koin = sf.a_2.a(viewModelOwner);
        return b_2.c(koin,
                new qf.a_2<>(w_2.a(PaymentViewModel.class), viewModelOwner, scope == null ? koin.f() : scope, qualifier, null, parameters, 16, null));
    }
}
