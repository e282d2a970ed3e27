package app.payment;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import app.viewmodel.RewardHistoryViewModel;

/**
 * Builds the RewardHistoryViewModel scoped to the given lifecycle owner. Any of the last three
 * constructor arguments may be null.
 */
public final class ViewModelInitializer extends vd.k_2 implements ud.a_2 {
    public final r_2 owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final ud.a_2 parametersProvider;

    public ViewModelInitializer(r_2 lifecycleOwner,
                                bg.a_2 parametersDef,
                                dg.a_2 qualifierDef,
                                ud.a_2 function0) {
        super(0);
        this.owner = lifecycleOwner;
        this.parameters = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersProvider = function0;
    }

    @Override
    public final d0_2 a() {
        r_2 lifecycleOwner = this.owner;
        bg.a_2 parametersDef = this.parameters;
        dg.a_2 qualifierDef = this.qualifier;
        ud.a_2 function0 = this.parametersProvider;
        tf.a_2 scopeProvider = sf.a_2.a(lifecycleOwner);
        // A null qualifier is replaced with scopeProvider.f(). Parameters and the provider are
        // passed through unchanged.
        return qf.b_2.c(scopeProvider, new qf.a_2<>(vd.w_2.a(RewardHistoryViewModel.class), lifecycleOwner,
                qualifierDef == null ? scopeProvider.f() : qualifierDef,
                parametersDef,
                null, function0, 16, null));
    }
}
