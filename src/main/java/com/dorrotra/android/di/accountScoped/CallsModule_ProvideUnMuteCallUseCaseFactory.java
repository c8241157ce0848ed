/*
 * Turns a CallsScope into an UnMuteCallUseCase through CallsModule.provideUnMuteCallUseCase,
 * reading the scope from a provider at request time.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.UnMuteCallUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideUnMuteCallUseCaseFactory implements Factory<UnMuteCallUseCase> {
  private final CallsModule module;

  /**
   * Kept as a Provider rather than a resolved CallsScope, so the scope is looked up on each get()
   * and not once at construction.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideUnMuteCallUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public UnMuteCallUseCase get() {
    // Delegates to the static helper below, so both ways of getting the use case go through the
    // same null check.
    return provideUnMuteCallUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideUnMuteCallUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideUnMuteCallUseCaseFactory(module, callsScopeProvider);
  }

  public static UnMuteCallUseCase provideUnMuteCallUseCase(CallsModule instance,
      CallsScope callsScope) {
    // Throws NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUnMuteCallUseCase(callsScope));
  }
}
