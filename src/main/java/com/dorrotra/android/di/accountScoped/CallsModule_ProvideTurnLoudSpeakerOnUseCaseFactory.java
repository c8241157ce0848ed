/*
 * Adds CallsModule.provideTurnLoudSpeakerOnUseCase to Dagger's graph as a Factory. A
 * TurnLoudSpeakerOnUseCase can then be injected wherever a CallsScope can be provided.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOnUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideTurnLoudSpeakerOnUseCaseFactory implements Factory<TurnLoudSpeakerOnUseCase> {
  private final CallsModule module;

  /**
   * Supplies the only input the module method needs. Its own binding decides whether repeated
   * get() calls see the same scope.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideTurnLoudSpeakerOnUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public TurnLoudSpeakerOnUseCase get() {
    // The scope is obtained before the module is called. If the provider throws, the exception
    // passes through unchanged and the module method never runs.
    return provideTurnLoudSpeakerOnUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideTurnLoudSpeakerOnUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideTurnLoudSpeakerOnUseCaseFactory(module, callsScopeProvider);
  }

  /**
   * Usable without a factory instance, taking a scope that is already resolved.
   */
  public static TurnLoudSpeakerOnUseCase provideTurnLoudSpeakerOnUseCase(CallsModule instance,
      CallsScope callsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideTurnLoudSpeakerOnUseCase(callsScope));
  }
}
