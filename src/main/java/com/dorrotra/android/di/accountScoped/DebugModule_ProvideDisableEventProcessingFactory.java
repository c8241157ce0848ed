/*
 * Provides a DisableEventProcessingUseCase: get() fetches a DebugScope and hands it with the
 * DebugModule to the static helper. The helper calls provideDisableEventProcessing and rejects a
 * null result with a NullPointerException. The factory holds only its two constructor arguments.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.debug.DebugScope;
import com.dorrotra.kalium.logic.feature.debug.DisableEventProcessingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugModule_ProvideDisableEventProcessingFactory implements Factory<DisableEventProcessingUseCase> {
  private final DebugModule module;

  private final Provider<DebugScope> debugScopeProvider;

  public DebugModule_ProvideDisableEventProcessingFactory(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    this.module = module;
    this.debugScopeProvider = debugScopeProvider;
  }

  @Override
  public DisableEventProcessingUseCase get() {
    // The scope is resolved fresh for each call; the factory keeps neither the scope nor the built
    // use case.
    return provideDisableEventProcessing(module, debugScopeProvider.get());
  }

  public static DebugModule_ProvideDisableEventProcessingFactory create(DebugModule module,
      Provider<DebugScope> debugScopeProvider) {
    return new DebugModule_ProvideDisableEventProcessingFactory(module, debugScopeProvider);
  }

  public static DisableEventProcessingUseCase provideDisableEventProcessing(DebugModule instance,
      DebugScope debugScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDisableEventProcessing(debugScope));
  }
}
