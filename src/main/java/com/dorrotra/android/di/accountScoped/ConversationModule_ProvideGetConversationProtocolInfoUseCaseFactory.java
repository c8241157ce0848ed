/*
 * Serves GetConversationProtocolInfoUseCase to dependents. On each get call, a ConversationScope
 * is taken from the provider and forwarded with the module to the static provide method. That
 * method returns the module's use case after a null check.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.GetConversationProtocolInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGetConversationProtocolInfoUseCaseFactory implements Factory<GetConversationProtocolInfoUseCase> {
  /**
   * Shared by every get call; the factory never replaces it.
   */
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGetConversationProtocolInfoUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GetConversationProtocolInfoUseCase get() {
    return provideGetConversationProtocolInfoUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGetConversationProtocolInfoUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideGetConversationProtocolInfoUseCaseFactory(module, conversationScopeProvider);
  }

  public static GetConversationProtocolInfoUseCase provideGetConversationProtocolInfoUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    // A null from provideGetConversationProtocolInfoUseCase triggers a NullPointerException here
    // instead of flowing into injected fields or constructor arguments.
    return Preconditions.checkNotNullFromProvides(module.provideGetConversationProtocolInfoUseCase(conversationScope));
  }
}
