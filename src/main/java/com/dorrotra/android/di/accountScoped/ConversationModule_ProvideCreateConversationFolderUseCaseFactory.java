/*
 * Supplies CreateConversationFolderUseCase by forwarding a ConversationScope, resolved through a
 * provider, to the module's provide method. The factory holds only the module and that provider,
 * both fixed at construction, and stores nothing between calls.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideCreateConversationFolderUseCaseFactory implements Factory<CreateConversationFolderUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideCreateConversationFolderUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public CreateConversationFolderUseCase get() {
    // There is no memoization: two get calls invoke the module twice. Any sharing of one use case
    // instance must come from the module or from scoping applied outside this class.
    return provideCreateConversationFolderUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideCreateConversationFolderUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Static counterpart of the constructor, taking identical arguments.
    return new ConversationModule_ProvideCreateConversationFolderUseCaseFactory(module, conversationScopeProvider);
  }

  public static CreateConversationFolderUseCase provideCreateConversationFolderUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideCreateConversationFolderUseCase(conversationScope));
  }
}
