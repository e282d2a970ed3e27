package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import qf.b_2;

// Resolves the session view model for its owner when the lazy property is first read.
public final class WifiManagementFragment$SessionViewModelLazy extends Lambda implements Function0 {
    public final r_2 owner;
    public final bg.a_2 parametersDef;
    public final dg.a_2 qualifier;
    public final Function0 parameters;

    /**
     * Only stores the arguments; invoke reads them when the lazy property is first read.
     */
    public WifiManagementFragment$SessionViewModelLazy(r_2 owner, bg.a_2 parametersDef, dg.a_2 qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    /**
     * Builds the request for CommonDatabaseViewModel with the fragment as owner. A null qualifier
     * is replaced by a value from the owner's scope. The lazy holder keeps the result, so this
     * runs at most once.
     */
    @Override
    public final ViewModel invoke() {
        r_2 $this$viewModel_u24default$iv = this.owner;
        bg.a_2 parameters$iv = this.parametersDef;
        dg.a_2 qualifier$iv = this.qualifier;
        Function0 extras$iv = this.parameters;
        tf.a_2 scope$iv = sf.a_2.a($this$viewModel_u24default$iv);
        qf.a_2 params$iv = new qf.a_2<>(
                Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class),
                $this$viewModel_u24default$iv,
                qualifier$iv == null ? scope$iv.f() : qualifier$iv,
                parameters$iv, null, extras$iv, 16, null);
        return b_2.c(scope$iv, params$iv);
    }
}
