/*
 * Supplies an ObserveDatabaseLoggerStateUseCase by combining the stored DebugModule with a
 * DebugScope drawn from its provider each time get() runs. The static helper performs the module
 * call and the null check, so it can also be used with an explicit module and scope.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.debug.DebugScope;
import com.dorrotra.kalium.logic.feature.debug.ObserveDatabaseLoggerStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideObserveDatabaseLoggerStateFactory implements Factory<ObserveDatabaseLoggerStateUseCase> {
  private final DebugModule module;

  private final Provider<DebugScope> debugScopeProvider;

  public DebugModule_ProvideObserveDatabaseLoggerStateFactory(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    this.module = module;
    this.debugScopeProvider = debugScopeProvider;
  }

  @Override
  public ObserveDatabaseLoggerStateUseCase get() {
    return provideObserveDatabaseLoggerState(module, debugScopeProvider.get());
  }

  public static DebugModule_ProvideObserveDatabaseLoggerStateFactory create(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    return new DebugModule_ProvideObserveDatabaseLoggerStateFactory(module, debugScopeProvider);
  }

  public static ObserveDatabaseLoggerStateUseCase provideObserveDatabaseLoggerState(
      DebugModule instance, DebugScope debugScope) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveDatabaseLoggerState(debugScope));
  }
}
