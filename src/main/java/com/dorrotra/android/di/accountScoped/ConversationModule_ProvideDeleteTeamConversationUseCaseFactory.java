/*
 * Provides DeleteTeamConversationUseCase, a type from the team feature package, but sources it
 * from the conversation module and builds it from a ConversationScope like the other factories
 * here. get resolves the scope from its provider, and the static method asks the module for the
 * use case. A null result fails with a NullPointerException.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.team.DeleteTeamConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideDeleteTeamConversationUseCaseFactory implements Factory<DeleteTeamConversationUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideDeleteTeamConversationUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public DeleteTeamConversationUseCase get() {
    // Holding a Provider rather than a scope lets this factory be constructed before a
    // ConversationScope exists.
    return provideDeleteTeamConversationUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideDeleteTeamConversationUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideDeleteTeamConversationUseCaseFactory(module, conversationScopeProvider);
  }

  public static DeleteTeamConversationUseCase provideDeleteTeamConversationUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideDeleteTeamConversationUseCase(conversationScope));
  }
}
