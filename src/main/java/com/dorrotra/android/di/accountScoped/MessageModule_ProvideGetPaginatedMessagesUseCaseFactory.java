/*
 * Creates a GetPaginatedFlowOfMessagesByConversationUseCase via the module method
 * provideGetPaginatedMessagesUseCase. get() resolves a MessageScope from its provider, and the
 * static provide method asks the stored MessageModule with it and null-checks the answer.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesByConversationUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetPaginatedMessagesUseCaseFactory implements Factory<GetPaginatedFlowOfMessagesByConversationUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  public MessageModule_ProvideGetPaginatedMessagesUseCaseFactory(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetPaginatedFlowOfMessagesByConversationUseCase get() {
    // Every call repeats the provider lookup and the module call, so caching depends entirely on
    // those collaborators.
    return provideGetPaginatedMessagesUseCase(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetPaginatedMessagesUseCaseFactory create(MessageModule module,
      Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetPaginatedMessagesUseCaseFactory(module, messageScopeProvider);
  }

  /**
   * The shorter method name returns the longer-named use case type; a null result raises a
   * NullPointerException.
   */
  public static GetPaginatedFlowOfMessagesByConversationUseCase provideGetPaginatedMessagesUseCase(
      MessageModule instance, MessageScope messageScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaginatedMessagesUseCase(messageScope));
  }
}
