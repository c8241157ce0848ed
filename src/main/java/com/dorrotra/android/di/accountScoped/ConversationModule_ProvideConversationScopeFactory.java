/*
 * Creates a ConversationScope, the type the other factories here take as input, by combining
 * CoreLogic with the QualifiedID of the current account through the module. Each get call reads
 * both providers and passes their values to the static provide method. That method checks the
 * module's result against null before returning it.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.conversation.ConversationScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConversationModule_ProvideConversationScopeFactory implements Factory<ConversationScope> {
  private final ConversationModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  private final Provider<QualifiedID> currentAccountProvider;

  public ConversationModule_ProvideConversationScopeFactory(ConversationModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public ConversationScope get() {
    // Java evaluates arguments left to right, so coreLogicProvider is read before
    // currentAccountProvider. Both are read anew on every call, so the account value is whatever
    // that provider returns at the time of the call.
    return provideConversationScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static ConversationModule_ProvideConversationScopeFactory create(
      ConversationModule module, Provider<CoreLogic> coreLogicProvider,
      Provider<QualifiedID> currentAccountProvider) {
    return new ConversationModule_ProvideConversationScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  public static ConversationScope provideConversationScope(ConversationModule module,
      CoreLogic coreLogic, QualifiedID currentAccount) {
    return Preconditions.checkNotNullFromProvides(module.provideConversationScope(coreLogic, currentAccount));
  }
}
