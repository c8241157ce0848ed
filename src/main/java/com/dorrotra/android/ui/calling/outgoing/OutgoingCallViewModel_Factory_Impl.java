/*
 * Adapts OutgoingCallViewModel_Factory to the OutgoingCallViewModel.Factory interface, so callers
 * pass only a conversation id and the delegate supplies the rest. Both static methods wrap a
 * single adapter in an InstanceFactory, so every lookup through the returned provider yields that
 * same adapter.
 */
package com.dorrotra.android.ui.calling.outgoing;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OutgoingCallViewModel_Factory_Impl implements OutgoingCallViewModel.Factory {
  private final OutgoingCallViewModel_Factory delegateFactory;

  OutgoingCallViewModel_Factory_Impl(OutgoingCallViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OutgoingCallViewModel create(QualifiedID conversationId) {
    // Forwards to the delegate, so each call still builds a new view model for the given id.
    return delegateFactory.get(conversationId);
  }

  public static Provider<OutgoingCallViewModel.Factory> create(
      OutgoingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OutgoingCallViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OutgoingCallViewModel.Factory> createFactoryProvider(
      OutgoingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OutgoingCallViewModel_Factory_Impl(delegateFactory));
  }
}
