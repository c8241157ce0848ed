/*
 * Builds ClearConversationContentUseCase for injection. get asks the stored ConversationScope
 * provider for a scope and passes it, with the module, into the static provide method, which calls
 * the module and returns its result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ClearConversationContentUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideClearConversationContentUseCaseFactory implements Factory<ClearConversationContentUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideClearConversationContentUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public ClearConversationContentUseCase get() {
    return provideClearConversationContentUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideClearConversationContentUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideClearConversationContentUseCaseFactory(module, conversationScopeProvider);
  }

  public static ClearConversationContentUseCase provideClearConversationContentUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    // A null result therefore fails at injection time instead of showing up later as a null use
    // case in a caller.
    return Preconditions.checkNotNullFromProvides(module.provideClearConversationContentUseCase(conversationScope));
  }
}
