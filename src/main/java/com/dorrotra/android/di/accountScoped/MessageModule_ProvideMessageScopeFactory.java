/*
 * Builds the MessageScope, the type the other message factories in this package receive through
 * their Provider<MessageScope>. get() resolves the current account's QualifiedID and a CoreLogic
 * from two providers and passes both, with the stored MessageModule, to the static provide method,
 * which delegates to the module and rejects a null scope.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.message.MessageScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MessageModule_ProvideMessageScopeFactory implements Factory<MessageScope> {
  private final MessageModule module;

  /**
   * Supplies the account identifier the scope is built for; it is read again on each get(), so a
   * changed account is picked up on the next call.
   */
  private final Provider<QualifiedID> currentAccountProvider;

  private final Provider<CoreLogic> coreLogicProvider;

  public MessageModule_ProvideMessageScopeFactory(MessageModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    this.module = module;
    this.currentAccountProvider = currentAccountProvider;
    this.coreLogicProvider = coreLogicProvider;
  }

  @Override
  public MessageScope get() {
    // Java evaluates arguments left to right, so the account provider is called before the
    // CoreLogic provider; if the first throws, the second is never reached.
    return provideMessageScope(module, currentAccountProvider.get(), coreLogicProvider.get());
  }

  public static MessageModule_ProvideMessageScopeFactory create(MessageModule module,
      Provider<QualifiedID> currentAccountProvider, Provider<CoreLogic> coreLogicProvider) {
    return new MessageModule_ProvideMessageScopeFactory(module, currentAccountProvider, coreLogicProvider);
  }

  /**
   * Has no caching of its own; a null scope from the module raises a NullPointerException.
   */
  public static MessageScope provideMessageScope(MessageModule instance, QualifiedID currentAccount,
      CoreLogic coreLogic) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessageScope(currentAccount, coreLogic));
  }
}
