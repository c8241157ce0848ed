/*
 * Provides UpdateVideoStateUseCase objects. get() resolves a CallsScope, and the static
 * provideUpdateVideoStateUseCase passes it to the CallsModule method of the same name, then
 * requires the result to be non-null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.video.UpdateVideoStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideUpdateVideoStateUseCaseFactory implements Factory<UpdateVideoStateUseCase> {
  /**
   * A single module instance produces every use case this factory returns.
   */
  private final CallsModule module;

  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideUpdateVideoStateUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public UpdateVideoStateUseCase get() {
    return provideUpdateVideoStateUseCase(module, callsScopeProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static CallsModule_ProvideUpdateVideoStateUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideUpdateVideoStateUseCaseFactory(module, callsScopeProvider);
  }

  public static UpdateVideoStateUseCase provideUpdateVideoStateUseCase(CallsModule instance,
      CallsScope callsScope) {
    // checkNotNullFromProvides returns its argument unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateVideoStateUseCase(callsScope));
  }
}
