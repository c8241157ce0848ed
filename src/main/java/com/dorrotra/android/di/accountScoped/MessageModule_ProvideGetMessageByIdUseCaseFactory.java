/*
 * Hands out a GetMessageByIdUseCase by combining the stored MessageModule with a MessageScope
 * drawn from the provider on each get(). The static provide method makes the module call and
 * null-checks what it returns.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetMessageByIdUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetMessageByIdUseCaseFactory implements Factory<GetMessageByIdUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideGetMessageByIdUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetMessageByIdUseCase get() {
    // The scope comes from the provider at call time, and the factory itself keeps no instance
    // between calls.
    return provideGetMessageByIdUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetMessageByIdUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetMessageByIdUseCaseFactory(module, messageScopeProvider);
  }

  public static GetMessageByIdUseCase provideGetMessageByIdUseCase(MessageModule instance,
      MessageScope messageScope) {
    // If the module yields null, checkNotNullFromProvides throws a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMessageByIdUseCase(messageScope));
  }
}
