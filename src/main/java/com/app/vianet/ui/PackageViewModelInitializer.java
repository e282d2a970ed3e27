package com.app.vianet.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.viewmodel.NewRegistrationViewModel;

/**
 * Lazy factory for NewRegistrationViewModel. The fragment wraps it in LazyKt.lazy, so invoke runs
 * at most once, on the first getViewModel() call, and needs the owner to be usable by then.
 */
public final class PackageViewModelInitializer extends Lambda implements Function0
{
    public final LifecycleOwner owner;
    public final bg.a_2 parametersDef;
    public final dg.a_2 qualifier;
    public final Function0 parametersDefinition;

    public PackageViewModelInitializer(LifecycleOwner lifecycleOwner, bg.a_2 parametersDef, dg.a_2 qualifierDef, Function0 definition) {
        super(0);
        this.owner = lifecycleOwner;
        this.parametersDef = parametersDef;
        this.qualifier = qualifierDef;
        this.parametersDefinition = definition;
    }

    // Resolves the view model for the owner, falling back to the scope's default when no qualifier is given.
    @Override
    public final ViewModel invoke() {
        LifecycleOwner lifecycleOwner = this.owner;
        bg.a_2 parametersDef = this.parametersDef;
        dg.a_2 qualifierDef = this.qualifier;
        Function0 definition = this.parametersDefinition;
        // The scope is looked up from the owner each time invoke runs.
        tf.a_2 scope = sf.a_2.a(lifecycleOwner);

        dg.a_2 resolvedQualifier;
        if ((resolvedQualifier = qualifierDef) == null) {
            resolvedQualifier = scope.f();
        }

        qf.a_2 parameters;
        return qf.b_2.c(scope, parameters = new qf.a_2<>(Reflection.getOrCreateKotlinClass(NewRegistrationViewModel.class), lifecycleOwner, resolvedQualifier, parametersDef, null, definition, 16, null));
    }
}
