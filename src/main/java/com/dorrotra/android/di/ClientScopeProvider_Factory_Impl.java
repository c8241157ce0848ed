/*
 * Adapts ClientScopeProvider_Factory to the ClientScopeProvider.Factory interface. Callers hold
 * that interface and pass only the self user id, and the delegate adds the CoreLogic.
 */
package com.dorrotra.android.di;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ClientScopeProvider_Factory_Impl implements ClientScopeProvider.Factory {
  private final ClientScopeProvider_Factory delegateFactory;

  ClientScopeProvider_Factory_Impl(ClientScopeProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ClientScopeProvider create(QualifiedID selfUserId) {
    return delegateFactory.get(selfUserId);
  }

  public static Provider<ClientScopeProvider.Factory> create(
      ClientScopeProvider_Factory delegateFactory) {
    // InstanceFactory wraps the single adapter, so the returned provider always hands back that
    // same object.
    return InstanceFactory.create(new ClientScopeProvider_Factory_Impl(delegateFactory));
  }

  /**
   * Wraps the same kind of adapter as create(), but typed as dagger.internal.Provider.
   */
  public static dagger.internal.Provider<ClientScopeProvider.Factory> createFactoryProvider(
      ClientScopeProvider_Factory delegateFactory) {
    return InstanceFactory.create(new ClientScopeProvider_Factory_Impl(delegateFactory));
  }
}
