/*
 * Supplies a GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase through the module
 * method named provideGetPaginatedFlowOfMessagesBySearchQueryAndConversation. get() resolves a
 * MessageScope, passes it with the stored MessageModule to the static provide method, and that
 * method returns the module's result after a null check.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.message.GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideGetPaginatedFlowOfMessagesBySearchQueryAndConversationFactory implements Factory<GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase> {
  private final MessageModule module;

  private final Provider<MessageScope> messageScopeProvider;

  /**
   * Keeps the module and provider without invoking either, so creating the factory is cheap and
   * cannot fail on scope creation.
   */
  public MessageModule_ProvideGetPaginatedFlowOfMessagesBySearchQueryAndConversationFactory(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    this.module = module;
    this.messageScopeProvider = messageScopeProvider;
  }

  @Override
  public GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase get() {
    // The scope is fetched anew on each call and nothing is memoized here.
    return provideGetPaginatedFlowOfMessagesBySearchQueryAndConversation(module, messageScopeProvider.get());
  }

  public static MessageModule_ProvideGetPaginatedFlowOfMessagesBySearchQueryAndConversationFactory create(
      MessageModule module, Provider<MessageScope> messageScopeProvider) {
    return new MessageModule_ProvideGetPaginatedFlowOfMessagesBySearchQueryAndConversationFactory(module, messageScopeProvider);
  }

  public static GetPaginatedFlowOfMessagesBySearchQueryAndConversationIdUseCase provideGetPaginatedFlowOfMessagesBySearchQueryAndConversation(
      MessageModule instance, MessageScope messageScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module hands back null, so a
    // null never leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.provideGetPaginatedFlowOfMessagesBySearchQueryAndConversation(messageScope));
  }
}
