/*
 * Supplies the CalvoTecViewModel behind the activity's lazy packageViewModel: LazyKt.lazy calls
 * invoke once, on first access, and keeps the result. The four constructor values are stored and
 * passed straight into the ViewModelParameters for that single resolution.
 */
package com.app.vianet.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import app.viewmodel.CalvoTecViewModel;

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
 * Lazy factory that resolves a CalvoTecViewModel for owner from the scope obtained for it.
 * A null qualifier falls back to scope.getRootScope().
 */
public final class PackageViewModelProvider extends Lambda implements Function0 {
   public final LifecycleOwner owner;
   public final Qualifier parameters;
   public final Scope qualifier;
   public final Function0 parametersProducer;

   public PackageViewModelProvider(LifecycleOwner owner, Qualifier parameters, Scope qualifier, Function0 parametersProducer) {
      // super(0) declares the function's arity as zero, matching Function0.
      super(0);
      this.owner = owner;
      this.parameters = parameters;
      this.qualifier = qualifier;
      this.parametersProducer = parametersProducer;
   }

   @Override
   public final ViewModel invoke() {
      // The owner is cast to ComponentCallbacks to reach Koin, so it must be an Android component
      // such as the activity; a non-null qualifier scope is used as given.
      Koin scope = ComponentCallbackExtKt.getKoin((ComponentCallbacks) this.owner);
      return ViewModelScopeResolutionKt.getViewModel(this.qualifier == null ? scope.getRootScope() : this.qualifier, new ViewModelParameters<>(Reflection.getOrCreateKotlinClass(CalvoTecViewModel.class), this.owner, this.parameters, null, this.parametersProducer));
   }
}
