/*
 * Builds ClientScopeProvider objects that need both an injected CoreLogic and a QualifiedID that
 * the caller supplies at creation time.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;

import javax.inject.Provider;

public final class ClientScopeProvider_Factory {
  private final Provider<CoreLogic> coreLogicProvider;

  public ClientScopeProvider_Factory(Provider<CoreLogic> coreLogicProvider) {
    this.coreLogicProvider = coreLogicProvider;
  }

  /**
   * Unlike a plain Factory, get takes the user id as an argument, while CoreLogic is resolved from
   * the provider on every call.
   */
  public ClientScopeProvider get(QualifiedID selfUserId) {
    return newInstance(coreLogicProvider.get(), selfUserId);
  }

  public static ClientScopeProvider_Factory create(Provider<CoreLogic> coreLogicProvider) {
    return new ClientScopeProvider_Factory(coreLogicProvider);
  }

  public static ClientScopeProvider newInstance(CoreLogic coreLogic, QualifiedID selfUserId) {
    return new ClientScopeProvider(coreLogic, selfUserId);
  }
}
