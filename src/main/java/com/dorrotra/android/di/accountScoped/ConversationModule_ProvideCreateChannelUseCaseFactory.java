/*
 * Hands out CreateChannelUseCase instances to the injector. get resolves a ConversationScope
 * through its provider and delegates to the static provide method, which asks the module for the
 * use case and rejects a null return.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateChannelUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideCreateChannelUseCaseFactory implements Factory<CreateChannelUseCase> {
  /**
   * The module instance whose provideCreateChannelUseCase method does the actual construction.
   */
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideCreateChannelUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public CreateChannelUseCase get() {
    return provideCreateChannelUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideCreateChannelUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideCreateChannelUseCaseFactory(module, conversationScopeProvider);
  }

  /**
   * Being static, this can be called with an already resolved scope, skipping the provider. It
   * still applies the same null check as get.
   */
  public static CreateChannelUseCase provideCreateChannelUseCase(ConversationModule module,
      ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideCreateChannelUseCase(conversationScope));
  }
}
