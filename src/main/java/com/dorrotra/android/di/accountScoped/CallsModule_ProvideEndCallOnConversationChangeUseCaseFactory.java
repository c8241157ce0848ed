/*
 * Supplies EndCallOnConversationChangeUseCase by reading a CallsScope from its provider and
 * handing it to the module's provide method, whose result must not be null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.call.CallsScope;
import com.dorrotra.kalium.logic.feature.call.usecase.EndCallOnConversationChangeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CallsModule_ProvideEndCallOnConversationChangeUseCaseFactory implements Factory<EndCallOnConversationChangeUseCase> {
  private final CallsModule module;

  /**
   * Kept as a Provider so that each get() sees the CallsScope available then, not one fixed when
   * the factory was made.
   */
  private final Provider<CallsScope> callsScopeProvider;

  public CallsModule_ProvideEndCallOnConversationChangeUseCaseFactory(CallsModule module,
      Provider<CallsScope> callsScopeProvider) {
    this.module = module;
    this.callsScopeProvider = callsScopeProvider;
  }

  @Override
  public EndCallOnConversationChangeUseCase get() {
    // Provider first, module second, on every call; no instance is kept between calls.
    return provideEndCallOnConversationChangeUseCase(module, callsScopeProvider.get());
  }

  public static CallsModule_ProvideEndCallOnConversationChangeUseCaseFactory create(
      CallsModule module, Provider<CallsScope> callsScopeProvider) {
    return new CallsModule_ProvideEndCallOnConversationChangeUseCaseFactory(module, callsScopeProvider);
  }

  public static EndCallOnConversationChangeUseCase provideEndCallOnConversationChangeUseCase(
      CallsModule instance, CallsScope callsScope) {
    // The non-null check throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideEndCallOnConversationChangeUseCase(callsScope));
  }
}
