/*
 * Produces a CanCreatePasswordProtectedLinksUseCase for injection: get() takes a ConversationScope
 * from its provider and delegates to the static helper, which calls the module's
 * providesCanCreatePasswordProtectedLinksUseCase. The factory stores only the module and the
 * provider and caches no result, so each get() triggers a new module call.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;
import com.dorrotra.kalium.logic.feature.conversation.guestroomlink.CanCreatePasswordProtectedLinksUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvidesCanCreatePasswordProtectedLinksUseCaseFactory implements Factory<CanCreatePasswordProtectedLinksUseCase> {
  private final ConversationModule module;

  /**
   * Resolved inside get(), not in the constructor.
   */
  private final Provider<ConversationScope> conversationScopeProvider;

  public ConversationModule_ProvidesCanCreatePasswordProtectedLinksUseCaseFactory(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    this.module = module;
    this.conversationScopeProvider = conversationScopeProvider;
  }

  @Override
  public CanCreatePasswordProtectedLinksUseCase get() {
    return providesCanCreatePasswordProtectedLinksUseCase(module, conversationScopeProvider.get());
  }

  public static ConversationModule_ProvidesCanCreatePasswordProtectedLinksUseCaseFactory create(
      ConversationModule module, Provider<ConversationScope> conversationScopeProvider) {
    return new ConversationModule_ProvidesCanCreatePasswordProtectedLinksUseCaseFactory(module, conversationScopeProvider);
  }

  public static CanCreatePasswordProtectedLinksUseCase providesCanCreatePasswordProtectedLinksUseCase(
      ConversationModule instance, ConversationScope conversationScope) {
    // A null return from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides, so the returned use case is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesCanCreatePasswordProtectedLinksUseCase(conversationScope));
  }
}
