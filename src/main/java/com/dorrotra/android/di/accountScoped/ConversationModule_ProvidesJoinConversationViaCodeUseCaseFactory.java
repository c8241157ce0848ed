/*
 * Builds a JoinConversationViaCodeUseCase: the constructor or create() captures the
 * ConversationModule and a ConversationScope provider. get() then resolves the scope and calls the
 * static helper, which invokes providesJoinConversationViaCodeUseCase and enforces a non-null
 * result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.JoinConversationViaCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvidesJoinConversationViaCodeUseCaseFactory implements Factory<JoinConversationViaCodeUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvidesJoinConversationViaCodeUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public JoinConversationViaCodeUseCase get() {
    // The scope is fetched here on each request, so building this factory does not need a
    // ConversationScope to exist yet.
    return providesJoinConversationViaCodeUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvidesJoinConversationViaCodeUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvidesJoinConversationViaCodeUseCaseFactory(module, conversationScopeProvider);
  }

  /**
   * Static, so the module call and null check can be reused with an explicit scope; a null from
   * the module raises a NullPointerException.
   */
  public static JoinConversationViaCodeUseCase providesJoinConversationViaCodeUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.providesJoinConversationViaCodeUseCase(conversationScope));
  }
}
