/*
 * Supplies the lazy initializer that BlacklistFragment uses to get its WifiDetailsViewModel from
 * Koin. The constructor only stores the owner, qualifier, scope and parameter factory, and
 * resolution happens when invoke first runs through the Lazy.
 */
package app.payment;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.WifiDetailsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Lazily resolves the {@link WifiDetailsViewModel} for a lifecycle owner.
 */
public final class BlacklistViewModelProvider extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final Qualifier qualifier;
    public final Scope scope;
    public final Function0 parameters;

    public BlacklistViewModelProvider(LifecycleOwner owner, Qualifier qualifier, Scope scope, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        LifecycleOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Scope scope = this.scope;
        Function0 parameters = this.parameters;
        // The owner is cast to ComponentCallbacks to reach the Koin container, so it must be an
        // Android component such as the fragment.
        Koin scopeHolder = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
        // A null scope falls back to Koin's root scope, which is the case for BlacklistFragment's
        // call with all nulls.
        return ViewModelScopeResolutionKt.getViewModel(scope == null ? scopeHolder.getRootScope() : scope,
                new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(WifiDetailsViewModel.class), owner, qualifier, null, parameters));
    }
}
