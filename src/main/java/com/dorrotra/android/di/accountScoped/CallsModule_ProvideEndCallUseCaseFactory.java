/*
 * Supplies EndCallUseCase by asking a CallsScope provider for a scope and passing it to the
 * module's provide method, which must return a non-null value.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideEndCallUseCaseFactory implements Factory<EndCallUseCase> {
  private final CallsModule module;

  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideEndCallUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public EndCallUseCase get() {
    // Each call reads a new scope from the provider and builds through the module again, so this
    // class holds no use case of its own.
    return provideEndCallUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideEndCallUseCaseFactory create(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideEndCallUseCaseFactory(module, callsScopeProvider);
  }

  public static EndCallUseCase provideEndCallUseCase(CallsModule instance, CallsScope callsScope) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEndCallUseCase(callsScope));
  }
}
