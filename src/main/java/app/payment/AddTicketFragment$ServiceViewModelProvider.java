package app.payment;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.r_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.CommonDatabaseViewModel;

/**
 * Builds CommonDatabaseViewModel lazily for the given owner, using that owner's scope. A null
 * qualifier is replaced by scope.f(). The parameters and extras producer are passed through
 * unchanged.
 */
public final class AddTicketFragment$ServiceViewModelProvider extends Lambda implements Function0 {
    public final r_2 owner;
    public final bg.a_2 parameters;
    public final dg.a_2 qualifier;
    public final Function0 extrasProducer;

    public AddTicketFragment$ServiceViewModelProvider(r_2 owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 extrasProducer) {
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final d0_2 invoke() {
        r_2 lifecycleOwner = this.owner;
        bg.a_2 parameters = this.parameters;
        dg.a_2 qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        tf.a_2 scope = sf.a_2.a(lifecycleOwner);
        return qf.b_2.c(scope, new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), lifecycleOwner, qualifier == null ? scope.f() : qualifier, parameters, null, extrasProducer, 16, null));
    }
}
