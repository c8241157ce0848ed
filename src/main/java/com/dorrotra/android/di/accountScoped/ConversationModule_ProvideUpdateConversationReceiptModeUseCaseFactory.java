/*
 * Supplies UpdateConversationReceiptModeUseCase through Dagger's Factory contract: get() pulls a
 * ConversationScope, then the static helper asks ConversationModule for the use case and checks
 * that it is not null. No state beyond the two final fields is kept, so the factory can be called
 * repeatedly and each call goes back to the module.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationReceiptModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateConversationReceiptModeUseCaseFactory implements Factory<UpdateConversationReceiptModeUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateConversationReceiptModeUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateConversationReceiptModeUseCase get() {
    return provideUpdateConversationReceiptModeUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateConversationReceiptModeUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateConversationReceiptModeUseCaseFactory(module, conversationScopeProvider);
  }

  public static UpdateConversationReceiptModeUseCase provideUpdateConversationReceiptModeUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException here,
    // instead of later at a use site.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateConversationReceiptModeUseCase(conversationScope));
  }
}
