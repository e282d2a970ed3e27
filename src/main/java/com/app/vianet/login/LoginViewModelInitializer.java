/*
 * Function0 given to LazyKt.lazy that resolves a LoginViewModel from Koin for the given owner the
 * first time it is invoked. The four constructor values are stored unchanged and forwarded into
 * ViewModelParameters; LoginActivity passes null for all but the owner.
 */
package com.app.vianet.login;

import android.content.ComponentCallbacks;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import app.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameters;
import org.koin.androidx.viewmodel.ViewModelScopeResolutionKt;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class LoginViewModelInitializer extends Lambda implements Function0 {
	public final LifecycleOwner owner;
	public final Qualifier parametersDef;
	public final Scope qualifier;
	public final Function0 parameters;

	public LoginViewModelInitializer(LifecycleOwner owner, Qualifier parametersDef, Scope qualifier, Function0 parameters) {
		// Arity 0 matches Function0, whose invoke takes no arguments.
		super(0);
		this.owner = owner;
		this.parametersDef = parametersDef;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final ViewModel invoke() {
		// The owner must also be a ComponentCallbacks, as an Activity is; otherwise this cast
		// throws ClassCastException.
		Koin container = ComponentCallbackExtKt.getKoin((ComponentCallbacks) owner);
		// falls back to the container's default when no qualifier was given
		return ViewModelScopeResolutionKt.getViewModel(qualifier == null ? container.getRootScope() : qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(LoginViewModel.class), owner, parametersDef, null, parameters));
	}

}
