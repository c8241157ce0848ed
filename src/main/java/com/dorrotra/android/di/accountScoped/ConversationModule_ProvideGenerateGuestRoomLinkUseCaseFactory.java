/*
 * Yields GenerateGuestRoomLinkUseCase for injection by combining the module with a scope fetched
 * from the stored provider at request time. The module method decides how the use case is built.
 * This class only routes arguments and checks that the result is not null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.GenerateGuestRoomLinkUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideGenerateGuestRoomLinkUseCaseFactory implements Factory<GenerateGuestRoomLinkUseCase> {
  private final ConversationModule module;

  /**
   * Read on every get call and never during construction.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideGenerateGuestRoomLinkUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public GenerateGuestRoomLinkUseCase get() {
    return provideGenerateGuestRoomLinkUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideGenerateGuestRoomLinkUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Callers that assemble the graph by hand can use this or the constructor interchangeably.
    // Both store the two references without validation.
    return new ConversationModule_ProvideGenerateGuestRoomLinkUseCaseFactory(module, conversationScopeProvider);
  }

  public static GenerateGuestRoomLinkUseCase provideGenerateGuestRoomLinkUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideGenerateGuestRoomLinkUseCase(conversationScope));
  }
}
