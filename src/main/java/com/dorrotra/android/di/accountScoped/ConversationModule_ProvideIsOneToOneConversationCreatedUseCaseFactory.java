/*
 * Supplies IsOneToOneConversationCreatedUseCase by chaining a ConversationScope provider, the
 * module and a null check. get resolves the scope, and the static provide method asks the module
 * for the use case. checkNotNullFromProvides throws a NullPointerException if the module returns
 * null.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.IsOneToOneConversationCreatedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideIsOneToOneConversationCreatedUseCaseFactory implements Factory<IsOneToOneConversationCreatedUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  /**
   * Only stores the references, so a null argument goes unnoticed until get dereferences it.
   */
  public ConversationModule_ProvideIsOneToOneConversationCreatedUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public IsOneToOneConversationCreatedUseCase get() {
    return provideIsOneToOneConversationCreatedUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideIsOneToOneConversationCreatedUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    // Has the same effect as the constructor, exposed as a static method so callers need not use
    // new.
    return new ConversationModule_ProvideIsOneToOneConversationCreatedUseCaseFactory(module, conversationScopeProvider);
  }

  public static IsOneToOneConversationCreatedUseCase provideIsOneToOneConversationCreatedUseCase(
      ConversationModule module, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(module.provideIsOneToOneConversationCreatedUseCase(conversationScope));
  }
}
