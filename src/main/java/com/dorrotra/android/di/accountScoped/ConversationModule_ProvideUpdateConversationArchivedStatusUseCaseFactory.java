/*
 * Builds an UpdateConversationArchivedStatusUseCase on request: get() fetches a ConversationScope
 * from its provider at that moment and passes it with the stored ConversationModule to the static
 * helper, which calls the module's provide method. The factory caches nothing, so each get() makes
 * a fresh module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationArchivedStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateConversationArchivedStatusUseCaseFactory implements Factory<UpdateConversationArchivedStatusUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateConversationArchivedStatusUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateConversationArchivedStatusUseCase get() {
    return provideUpdateConversationArchivedStatusUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateConversationArchivedStatusUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateConversationArchivedStatusUseCaseFactory(module, conversationScopeProvider);
  }

  /**
   * Also callable without a factory instance; checkNotNullFromProvides throws a
   * NullPointerException when the module method returns null, so a null use case never reaches
   * callers.
   */
  public static UpdateConversationArchivedStatusUseCase provideUpdateConversationArchivedStatusUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateConversationArchivedStatusUseCase(conversationScope));
  }
}
