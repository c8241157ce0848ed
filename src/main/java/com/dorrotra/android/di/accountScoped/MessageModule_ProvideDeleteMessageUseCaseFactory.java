/*
 * Supplies a DeleteMessageUseCase: get() takes a MessageScope from its provider and passes it with
 * the MessageModule to the static helper. The helper calls provideDeleteMessageUseCase and throws
 * a NullPointerException if that returns null. The factory caches nothing, so every get() calls
 * the module again.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideDeleteMessageUseCaseFactory implements Factory<DeleteMessageUseCase> {
  private final MessageModule module;

  /**
   * A Provider rather than a MessageScope, so the scope is looked up only when a use case is
   * requested.
   */
  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideDeleteMessageUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public DeleteMessageUseCase get() {
    return provideDeleteMessageUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideDeleteMessageUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideDeleteMessageUseCaseFactory(module, messageScopeProvider);
  }

  public static DeleteMessageUseCase provideDeleteMessageUseCase(MessageModule instance,
      MessageScope messageScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeleteMessageUseCase(messageScope));
  }
}
