/*
 * Produces ClearUsersTypingEventsUseCase, though the module method and static helper are named
 * provideClearTypingEventsUseCase. The use case comes from the module's return value, and the
 * helper only forwards the scope and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ClearUsersTypingEventsUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideClearTypingEventsUseCaseFactory implements Factory<ClearUsersTypingEventsUseCase> {
  private final ConversationModule module;

  /**
   * Queried once per get call. A fresh scope is requested every time, so whether callers share one
   * scope depends on how this provider is bound.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideClearTypingEventsUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public ClearUsersTypingEventsUseCase get() {
    return provideClearTypingEventsUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideClearTypingEventsUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Gives the same result as the constructor, offered as a static entry point.
    return new ConversationModule_ProvideClearTypingEventsUseCaseFactory(module, conversationScopeProvider);
  }

  public static ClearUsersTypingEventsUseCase provideClearTypingEventsUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideClearTypingEventsUseCase(conversationScope));
  }
}
