/*
 * Supplies a BreakSessionUseCase: get() pulls a DebugScope from the stored provider and passes it
 * with the DebugModule to the static helper, which calls provideBreakSessionUseCase. Nothing is
 * cached, so each get() goes back to the module.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.debug.BreakSessionUseCase;
import com.dorrotra.kalium.logic.feature.debug.DebugScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideBreakSessionUseCaseFactory implements Factory<BreakSessionUseCase> {
  private final DebugModule module;

  private final Provider<DebugScope> debugScopeProvider;

  public DebugModule_ProvideBreakSessionUseCaseFactory(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    this.module = module;
    this.debugScopeProvider = debugScopeProvider;
  }

  @Override
  public BreakSessionUseCase get() {
    return provideBreakSessionUseCase(module, debugScopeProvider.get());
  }

  public static DebugModule_ProvideBreakSessionUseCaseFactory create(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    return new DebugModule_ProvideBreakSessionUseCaseFactory(module, debugScopeProvider);
  }

  public static BreakSessionUseCase provideBreakSessionUseCase(DebugModule instance,
      DebugScope debugScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers always get either a use case or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBreakSessionUseCase(debugScope));
  }
}
