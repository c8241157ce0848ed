/*
 * Creates UpdateConversationReadDateUseCase objects by combining a held ConversationModule with a
 * ConversationScope drawn from a Provider on each get() call. The static create() and the public
 * constructor do the same wiring. The static provide helper does the actual module call and the
 * null check, so get() is only a thin adapter over it.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReadDateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateConversationReadDateUseCaseFactory implements Factory<UpdateConversationReadDateUseCase> {
  private final ConversationModule module;

  /**
   * Kept as a Provider so the scope is resolved per get() call; the factory holds no scope itself.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateConversationReadDateUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateConversationReadDateUseCase get() {
    return provideUpdateConversationReadDateUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateConversationReadDateUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateConversationReadDateUseCaseFactory(module, conversationScopeProvider);
  }

  public static UpdateConversationReadDateUseCase provideUpdateConversationReadDateUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateConversationReadDateUseCase(conversationScope));
  }
}
