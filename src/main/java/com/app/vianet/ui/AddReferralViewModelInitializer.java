package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.viewmodel.ReferralViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the ReferralViewModel for AddReferralActivity's lazy delegate. LazyKt.lazy calls invoke
 * once, on first access, with the activity as owner.
 */
public final class AddReferralViewModelInitializer extends Lambda implements Function0 {
	public final r_2 owner;
	public final bg.a_2 parametersDef;
	public final dg.a_2 qualifier;
	public final Function0 parameters;

	public AddReferralViewModelInitializer(r_2 owner, bg.a_2 parametersDef, dg.a_2 qualifier, Function0 parameters) {
		super(0);
		this.owner = owner;
		this.parametersDef = parametersDef;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	/**
	 * AddReferralActivity passes null for parametersDef, qualifier and parameters. The first and
	 * last are forwarded unchanged.
	 */
	@Override
	public final ViewModel invoke() {
		tf.a_2 container = sf.a_2.a(owner);
		// falls back to the container's default when no qualifier was given
		return qf.b_2.c(container, new qf.a_2<>(Reflection.getOrCreateKotlinClass(ReferralViewModel.class), owner, qualifier == null ? container.f() : qualifier, parametersDef, null, parameters, 16, null));
	}

}
