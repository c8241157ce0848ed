/*
 * Creates ChangeProfilingUseCase instances from a DebugModule and a DebugScope provider: get()
 * resolves the scope at call time, and the static helper asks the module for the use case, failing
 * if it returns null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.debug.ChangeProfilingUseCase;
import com.dorrotra.kalium.logic.feature.debug.DebugScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideChangeProfilingUseCaseFactory implements Factory<ChangeProfilingUseCase> {
  private final DebugModule module;

  /**
   * Held as a Provider, so the DebugScope is looked up on each get() call, not when the factory is
   * created.
   */
  private final Provider<DebugScope> debugScopeProvider;

  public DebugModule_ProvideChangeProfilingUseCaseFactory(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    this.module = module;
    this.debugScopeProvider = debugScopeProvider;
  }

  @Override
  public ChangeProfilingUseCase get() {
    return provideChangeProfilingUseCase(module, debugScopeProvider.get());
  }

  public static DebugModule_ProvideChangeProfilingUseCaseFactory create(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    return new DebugModule_ProvideChangeProfilingUseCaseFactory(module, debugScopeProvider);
  }

  public static ChangeProfilingUseCase provideChangeProfilingUseCase(DebugModule instance,
      DebugScope debugScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideChangeProfilingUseCase(debugScope));
  }
}
