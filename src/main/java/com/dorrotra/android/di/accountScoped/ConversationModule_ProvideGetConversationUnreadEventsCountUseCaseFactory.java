/*
 * Delivers GetConversationUnreadEventsCountUseCase through a provider chain. The factory is
 * created with the module and a ConversationScope provider, get resolves the scope, and the static
 * helper calls the module and null-checks what it returns.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.GetConversationUnreadEventsCountUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGetConversationUnreadEventsCountUseCaseFactory implements Factory<GetConversationUnreadEventsCountUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGetConversationUnreadEventsCountUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GetConversationUnreadEventsCountUseCase get() {
    // Resolving per call means each request can see a different scope instance if the bound
    // provider returns new ones. Nothing here reuses an earlier use case.
    return provideGetConversationUnreadEventsCountUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGetConversationUnreadEventsCountUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Static alternative to the constructor.
    return new ConversationModule_ProvideGetConversationUnreadEventsCountUseCaseFactory(module, conversationScopeProvider);
  }

  public static GetConversationUnreadEventsCountUseCase provideGetConversationUnreadEventsCountUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    // Returns the module's object unchanged when it is non-null.
    return Preconditions.checkNotNullFromProvides(module.provideGetConversationUnreadEventsCountUseCase(conversationScope));
  }
}
