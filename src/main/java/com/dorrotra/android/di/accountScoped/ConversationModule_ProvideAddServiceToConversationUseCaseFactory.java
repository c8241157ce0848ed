/*
 * Supplies AddServiceToConversationUseCase to the dependency graph. On each get call it pulls a
 * ConversationScope from its provider and hands it to the module's matching provides method. The
 * static provide method holds the delegation and the null check, so get and any direct caller
 * share one path. create is a plain shortcut for the constructor.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.AddServiceToConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideAddServiceToConversationUseCaseFactory implements Factory<AddServiceToConversationUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideAddServiceToConversationUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public AddServiceToConversationUseCase get() {
    // The scope is fetched here, not in the constructor, so nothing is resolved until a use case
    // is requested. This factory keeps no cached result.
    return provideAddServiceToConversationUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideAddServiceToConversationUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideAddServiceToConversationUseCaseFactory(module, conversationScopeProvider);
  }

  public static AddServiceToConversationUseCase provideAddServiceToConversationUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideAddServiceToConversationUseCase(conversationScope));
  }
}
