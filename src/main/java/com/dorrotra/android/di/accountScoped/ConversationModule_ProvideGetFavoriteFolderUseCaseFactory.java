/*
 * Supplies GetFavoriteFolderUseCase for dependency injection by turning a ConversationScope from a
 * provider into the use case via the module. get and the static provide method form a two-step
 * path. The first step resolves the scope, and the second calls the module and refuses a null
 * result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.folder.GetFavoriteFolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGetFavoriteFolderUseCaseFactory implements Factory<GetFavoriteFolderUseCase> {
  private final ConversationModule module;

  /**
   * Kept as a provider so the scope lookup waits until get is called.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGetFavoriteFolderUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GetFavoriteFolderUseCase get() {
    return provideGetFavoriteFolderUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGetFavoriteFolderUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideGetFavoriteFolderUseCaseFactory(module, conversationScopeProvider);
  }

  /**
   * Tests or hand-written wiring can call this directly with a ready scope and module.
   */
  public static GetFavoriteFolderUseCase provideGetFavoriteFolderUseCase(ConversationModule module,
      ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideGetFavoriteFolderUseCase(conversationScope));
  }
}
