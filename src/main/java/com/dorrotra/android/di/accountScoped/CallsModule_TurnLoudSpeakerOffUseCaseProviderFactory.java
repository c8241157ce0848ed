/*
 * Supplies TurnLoudSpeakerOffUseCase by handing a CallsScope to
 * CallsModule.turnLoudSpeakerOffUseCaseProvider. Unlike the sibling factories, the module method
 * and the static helper here end in "Provider" and do not start with "provide".
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.TurnLoudSpeakerOffUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_TurnLoudSpeakerOffUseCaseProviderFactory implements Factory<TurnLoudSpeakerOffUseCase> {
  private final CallsModule module;

  /**
   * Read on each request and never cached in this class.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_TurnLoudSpeakerOffUseCaseProviderFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public TurnLoudSpeakerOffUseCase get() {
    // Returns whatever the module builds for the scope that was just obtained.
    return turnLoudSpeakerOffUseCaseProvider(module, callsScopeProvider.get());
  }

  public static CallsModule_TurnLoudSpeakerOffUseCaseProviderFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_TurnLoudSpeakerOffUseCaseProviderFactory(module, callsScopeProvider);
  }

  public static TurnLoudSpeakerOffUseCase turnLoudSpeakerOffUseCaseProvider(CallsModule instance,
      CallsScope callsScope) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.turnLoudSpeakerOffUseCaseProvider(callsScope));
  }
}
