/*
 * Wires CreateRegularGroupUseCase into the graph. The factory keeps the module and a
 * ConversationScope provider, and get turns them into a use case by resolving the scope and
 * passing it through the static provide method.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.createconversation.CreateRegularGroupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideCreateRegularGroupUseCaseFactory implements Factory<CreateRegularGroupUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  /**
   * Neither argument is checked for null here, so a null module or provider fails only when get is
   * first called.
   */
  public ConversationModule_ProvideCreateRegularGroupUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public CreateRegularGroupUseCase get() {
    return provideCreateRegularGroupUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideCreateRegularGroupUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideCreateRegularGroupUseCaseFactory(module, conversationScopeProvider);
  }

  public static CreateRegularGroupUseCase provideCreateRegularGroupUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    // If the module returns null, checkNotNullFromProvides raises a NullPointerException here, so
    // callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(module.provideCreateRegularGroupUseCase(conversationScope));
  }
}
