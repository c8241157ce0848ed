/*
 * Builds AddMemberToConversationUseCase objects: get() takes a ConversationScope from its provider
 * and hands it to the static method, which calls
 * ConversationModule.provideAddMemberToConversationUseCase and rejects null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.AddMemberToConversationUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideAddMemberToConversationUseCaseFactory implements Factory<AddMemberToConversationUseCase> {
  /**
   * The only module this factory uses, set once in the constructor.
   */
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideAddMemberToConversationUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public AddMemberToConversationUseCase get() {
    // If the scope provider throws, the exception reaches the caller and the module method is
    // never reached.
    return provideAddMemberToConversationUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideAddMemberToConversationUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Builds a new factory on each call, and the constructor stores the module and provider
    // references as given.
    return new ConversationModule_ProvideAddMemberToConversationUseCaseFactory(module, conversationScopeProvider);
  }

  public static AddMemberToConversationUseCase provideAddMemberToConversationUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddMemberToConversationUseCase(conversationScope));
  }
}
