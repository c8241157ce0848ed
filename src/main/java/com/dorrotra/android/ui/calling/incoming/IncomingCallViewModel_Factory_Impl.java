/*
 * Adapts IncomingCallViewModel_Factory to the IncomingCallViewModel.Factory interface, with create
 * forwarding the conversation ID to the delegate's get. Each static method wraps a new adapter in
 * an InstanceFactory, which hands out that one adapter object on every request. One method exposes
 * it under the javax.inject Provider type and the other under Dagger's internal Provider type.
 */
package com.dorrotra.android.ui.calling.incoming;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IncomingCallViewModel_Factory_Impl implements IncomingCallViewModel.Factory {
  private final IncomingCallViewModel_Factory delegateFactory;

  IncomingCallViewModel_Factory_Impl(IncomingCallViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IncomingCallViewModel create(QualifiedID conversationId) {
    return delegateFactory.get(conversationId);
  }

  public static Provider<IncomingCallViewModel.Factory> create(
      IncomingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IncomingCallViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<IncomingCallViewModel.Factory> createFactoryProvider(
      IncomingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IncomingCallViewModel_Factory_Impl(delegateFactory));
  }
}
