/*
 * Supplies a SetVideoSendStateUseCase to Dagger. It takes a CallsScope from its provider and
 * passes it to CallsModule.provideSetVideoSendStateUseCase, then refuses a null result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.video.SetVideoSendStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideSetVideoSendStateUseCaseFactory implements Factory<SetVideoSendStateUseCase> {
  private final CallsModule module;

  /**
   * Resolved lazily, so building the factory never asks for a CallsScope; one is requested only
   * when get() runs.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideSetVideoSendStateUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public SetVideoSendStateUseCase get() {
    // Nothing is cached here, so every call reads the provider again and calls the module method
    // again.
    return provideSetVideoSendStateUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideSetVideoSendStateUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideSetVideoSendStateUseCaseFactory(module, callsScopeProvider);
  }

  /**
   * Static, so it can be called with a scope that is already resolved and without a factory
   * instance. checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static SetVideoSendStateUseCase provideSetVideoSendStateUseCase(CallsModule instance,
      CallsScope callsScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetVideoSendStateUseCase(callsScope));
  }
}
