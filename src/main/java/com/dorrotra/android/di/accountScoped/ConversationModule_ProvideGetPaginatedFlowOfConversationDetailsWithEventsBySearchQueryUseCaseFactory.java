/*
 * Provides GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase along the same
 * scope-to-use-case path as the other factories here. A ConversationScope is pulled from the
 * stored provider during get and passed with the module into the static provide method. The
 * module's return value is checked against null before it reaches the caller.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCaseFactory implements Factory<GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase> {
  private final ConversationModule module;

  /**
   * Not read in the constructor, so the factory can exist before any scope can be produced.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase get() {
    // Each call pulls a new value from the provider and asks the module again; no earlier result
    // is kept.
    return provideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCaseFactory(module, conversationScopeProvider);
  }

  public static GetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase provideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideGetPaginatedFlowOfConversationDetailsWithEventsBySearchQueryUseCase(conversationScope));
  }
}
