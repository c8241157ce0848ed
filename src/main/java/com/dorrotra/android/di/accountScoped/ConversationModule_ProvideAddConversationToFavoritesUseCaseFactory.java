/*
 * Supplies AddConversationToFavoritesUseCase objects by fetching a ConversationScope from its
 * provider on each get() and passing it to
 * ConversationModule.provideAddConversationToFavoritesUseCase, which must not return null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideAddConversationToFavoritesUseCaseFactory implements Factory<AddConversationToFavoritesUseCase> {
  private final ConversationModule module;

  /**
   * Resolved inside get() rather than at construction, so building the factory does not require a
   * ConversationScope yet.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideAddConversationToFavoritesUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public AddConversationToFavoritesUseCase get() {
    // No result is cached, so repeated calls repeat both the scope lookup and the module call.
    return provideAddConversationToFavoritesUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideAddConversationToFavoritesUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideAddConversationToFavoritesUseCaseFactory(module, conversationScopeProvider);
  }

  public static AddConversationToFavoritesUseCase provideAddConversationToFavoritesUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    // checkNotNullFromProvides throws NullPointerException on a null result and otherwise passes
    // the result through.
    return Preconditions.checkNotNullFromProvides(instance.provideAddConversationToFavoritesUseCase(conversationScope));
  }
}
