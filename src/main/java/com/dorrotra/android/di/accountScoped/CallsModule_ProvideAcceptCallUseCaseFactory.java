/*
 * Supplies an AnswerCallUseCase through the module's provideAcceptCallUseCase, which receives a
 * CallsScope read from its provider on each get() and has its result null-checked.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.AnswerCallUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideAcceptCallUseCaseFactory implements Factory<AnswerCallUseCase> {
  private final CallsModule module;

  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideAcceptCallUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public AnswerCallUseCase get() {
    // The methods say accept while the bound type is AnswerCallUseCase; injection is keyed by that
    // type.
    return provideAcceptCallUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideAcceptCallUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideAcceptCallUseCaseFactory(module, callsScopeProvider);
  }

  public static AnswerCallUseCase provideAcceptCallUseCase(CallsModule instance,
      CallsScope callsScope) {
    // Throws NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(instance.provideAcceptCallUseCase(callsScope));
  }
}
