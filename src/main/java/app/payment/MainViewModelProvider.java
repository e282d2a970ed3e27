package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.CommonDatabaseViewModel;

import ud.Function0;

import vd.Lambda;
import vd.Reflection;

/**
 * Lazily resolves the {@link CommonDatabaseViewModel} for a lifecycle owner.
 */
public final class MainViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final bg.a_2 qualifier;
    public final dg.a_2 scope;
    public final Function0 parameters;

    /**
     * Only owner is required. BlacklistFragment passes null for the rest.
     */
    public MainViewModelProvider(LifecycleOwner owner, bg.a_2 qualifier, dg.a_2 scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        bg.a_2 qualifier = this.qualifier;
        dg.a_2 scope = this.scope;
        Function0 parameters = this.parameters;
        tf.a_2 scopeHolder = sf.a_2.a(owner);
        return qf.b_2.c(scopeHolder,
                new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), owner,
                        scope == null ? scopeHolder.f() : scope, qualifier, null, parameters, 16, null));
    }
}
