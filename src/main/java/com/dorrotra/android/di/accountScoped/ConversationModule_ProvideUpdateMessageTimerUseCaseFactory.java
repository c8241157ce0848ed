/*
 * Yields an UpdateMessageTimerUseCase: get() reads a ConversationScope from the stored provider
 * and passes it with the ConversationModule to the static helper, which calls
 * provideUpdateMessageTimerUseCase and rejects null. Only the two constructor arguments are held,
 * and they never change after construction.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.messagetimer.UpdateMessageTimerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateMessageTimerUseCaseFactory implements Factory<UpdateMessageTimerUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateMessageTimerUseCaseFactory(ConversationModule module,
      Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateMessageTimerUseCase get() {
    // Each call resolves the provider again, so whatever the provider returns at this moment is
    // the scope the use case is built from.
    return provideUpdateMessageTimerUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateMessageTimerUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateMessageTimerUseCaseFactory(module, conversationScopeProvider);
  }

  public static UpdateMessageTimerUseCase provideUpdateMessageTimerUseCase(ConversationModule instance,
      ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateMessageTimerUseCase(conversationScope));
  }
}
