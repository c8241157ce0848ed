/*
 * Hands out UpdateConversationMutedStatusUseCase instances: get() obtains the current
 * ConversationScope from its provider and routes it through the static helper to
 * ConversationModule.provideUpdateConversationMutedStatusUseCase. The static helper lets other
 * code build the use case from an explicit module and scope without a Provider.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMutedStatusUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateConversationMutedStatusUseCaseFactory implements Factory<UpdateConversationMutedStatusUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateConversationMutedStatusUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateConversationMutedStatusUseCase get() {
    return provideUpdateConversationMutedStatusUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateConversationMutedStatusUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateConversationMutedStatusUseCaseFactory(module, conversationScopeProvider);
  }

  public static UpdateConversationMutedStatusUseCase provideUpdateConversationMutedStatusUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException,
    // so this method either returns a non-null use case or fails at once.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateConversationMutedStatusUseCase(conversationScope));
  }
}
