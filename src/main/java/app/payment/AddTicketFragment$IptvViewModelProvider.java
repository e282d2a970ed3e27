/*
 * Wraps a Koin view-model lookup for IptvServiceViewModel in a zero-argument Kotlin function.
 * AddTicketFragment passes an instance to LazyKt.lazy, so invoke runs on the first
 * getIptvViewModel call and the Lazy keeps the result for later reads.
 */
package app.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.IptvServiceViewModel;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Builds IptvServiceViewModel lazily for the given owner, using that owner's scope. A null
 * qualifier is replaced by scope.getRootScope(). The parameters and extras producer are passed through
 * unchanged.
 */
public final class AddTicketFragment$IptvViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier parameters;
    public final Scope qualifier;
    public final Function0 extrasProducer;

    public AddTicketFragment$IptvViewModelProvider(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 extrasProducer) {
        // Arity 0 marks this Lambda as a Function0, matching the argument-free invoke.
        super(0);
        this.owner = owner;
        this.parameters = parameters;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        Qualifier parameters = this.parameters;
        Scope qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        // The owner must also be a ComponentCallbacks, as a Fragment is, or this cast throws
        // ClassCastException; its Koin instance supplies the root scope.
        Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) lifecycleOwner);
        // When non-null, the Scope kept in the field named qualifier is the scope searched; the
        // Qualifier field goes into ViewModelParameters together with the owner and the extras
        // producer.
        return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? scope.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(IptvServiceViewModel.class), lifecycleOwner, parameters, null, extrasProducer));
    }
}
