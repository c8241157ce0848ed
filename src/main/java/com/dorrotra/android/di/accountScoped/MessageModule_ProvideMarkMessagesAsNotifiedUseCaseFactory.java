/*
 * Creates a MarkMessagesAsNotifiedUseCase by drawing a MessageScope from its provider on each
 * get() and letting the stored MessageModule build the use case through the static provide method,
 * which null-checks the result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.MarkMessagesAsNotifiedUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMarkMessagesAsNotifiedUseCaseFactory implements Factory<MarkMessagesAsNotifiedUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Construction only records the module and provider; the provider is not called here.
   */
  public MessageModule_ProvideMarkMessagesAsNotifiedUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public MarkMessagesAsNotifiedUseCase get() {
    // Both calls repeat on every invocation, and no result is stored on the factory.
    return provideMarkMessagesAsNotifiedUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideMarkMessagesAsNotifiedUseCaseFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideMarkMessagesAsNotifiedUseCaseFactory(module, messageScopeProvider);
  }

  public static MarkMessagesAsNotifiedUseCase provideMarkMessagesAsNotifiedUseCase(
      MessageModule instance, MessageScope messageScope) {
    // A null from the module is turned into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideMarkMessagesAsNotifiedUseCase(messageScope));
  }
}
