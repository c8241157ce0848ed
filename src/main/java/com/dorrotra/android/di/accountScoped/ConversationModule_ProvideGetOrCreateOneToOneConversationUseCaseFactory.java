/*
 * Makes GetOrCreateOneToOneConversationUseCase available to the graph. The factory stores the
 * module and a ConversationScope provider at construction. Each get call reads the provider and
 * passes the scope to the static provide method, which obtains the use case from the module and
 * throws a NullPointerException if it is null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.GetOrCreateOneToOneConversationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGetOrCreateOneToOneConversationUseCaseFactory implements Factory<GetOrCreateOneToOneConversationUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGetOrCreateOneToOneConversationUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GetOrCreateOneToOneConversationUseCase get() {
    // Because the result is not cached, each repeated injection reaches the module's provide
    // method once.
    return provideGetOrCreateOneToOneConversationUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGetOrCreateOneToOneConversationUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Builds a new factory on every call rather than returning a shared one.
    return new ConversationModule_ProvideGetOrCreateOneToOneConversationUseCaseFactory(module, conversationScopeProvider);
  }

  public static GetOrCreateOneToOneConversationUseCase provideGetOrCreateOneToOneConversationUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideGetOrCreateOneToOneConversationUseCase(conversationScope));
  }
}
