/*
 * Adapts SharedCallingViewModel_Factory to the SharedCallingViewModel.Factory interface:
 * create(conversationId) forwards the ID to the delegate's get. Each static method wraps a new
 * adapter in an InstanceFactory, so that provider returns the same adapter object on every get.
 * The two static methods differ only in the provider type they declare.
 */
package com.dorrotra.android.ui.calling;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SharedCallingViewModel_Factory_Impl implements SharedCallingViewModel.Factory {
  private final SharedCallingViewModel_Factory delegateFactory;

  SharedCallingViewModel_Factory_Impl(SharedCallingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SharedCallingViewModel create(QualifiedID conversationId) {
    return delegateFactory.get(conversationId);
  }

  public static Provider<SharedCallingViewModel.Factory> create(
      SharedCallingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SharedCallingViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SharedCallingViewModel.Factory> createFactoryProvider(
      SharedCallingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SharedCallingViewModel_Factory_Impl(delegateFactory));
  }
}
