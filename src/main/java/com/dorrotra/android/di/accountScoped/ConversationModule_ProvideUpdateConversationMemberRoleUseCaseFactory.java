/*
 * Produces an UpdateConversationMemberRoleUseCase for the injector: create() or the constructor
 * stores the module and a ConversationScope provider, and each get() resolves that provider anew
 * before delegating to the static helper. Nothing is cached here, so repeated get() calls each
 * invoke the module's provide method again.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.UpdateConversationMemberRoleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideUpdateConversationMemberRoleUseCaseFactory implements Factory<UpdateConversationMemberRoleUseCase> {
  private final ConversationModule module;

  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvideUpdateConversationMemberRoleUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public UpdateConversationMemberRoleUseCase get() {
    // The scope is looked up only now, so a ConversationScope is needed just when a use case is
    // asked for, not when the factory is built.
    return provideUpdateConversationMemberRoleUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvideUpdateConversationMemberRoleUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvideUpdateConversationMemberRoleUseCaseFactory(module, conversationScopeProvider);
  }

  public static UpdateConversationMemberRoleUseCase provideUpdateConversationMemberRoleUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateConversationMemberRoleUseCase(conversationScope));
  }
}
