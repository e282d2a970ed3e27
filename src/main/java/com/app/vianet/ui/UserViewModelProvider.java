package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.r_2;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy factory that resolves a CommonDatabaseViewModel for owner from the scope obtained for it. A
 * null qualifier falls back to scope.f().
 */
public final class UserViewModelProvider extends Lambda implements Function0 {
   public final r_2 owner;
   public final bg.a_2 parameters;
   public final dg.a_2 qualifier;
   public final Function0 parametersProducer;

   public UserViewModelProvider(r_2 owner, bg.a_2 parameters, dg.a_2 qualifier, Function0 parametersProducer) {
      super(0);
      this.owner = owner;
      this.parameters = parameters;
      this.qualifier = qualifier;
      this.parametersProducer = parametersProducer;
   }

   @Override
   public final ViewModel invoke() {
      tf.a_2 scope = sf.a_2.a(this.owner);
      return qf.b_2.c(scope, new qf.a_2<>(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), this.owner,
              this.qualifier == null ? scope.f() : this.qualifier, this.parameters, null, this.parametersProducer, 16, null));
   }
}
