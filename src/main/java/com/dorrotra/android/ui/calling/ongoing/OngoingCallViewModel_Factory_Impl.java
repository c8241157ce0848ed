/*
 * Adapts OngoingCallViewModel_Factory to the OngoingCallViewModel.Factory interface, with create
 * forwarding the conversation ID to the delegate's get. Each static method wraps a new adapter in
 * an InstanceFactory, which returns that same adapter object on every request. One method exposes
 * it under the javax.inject Provider type and the other under Dagger's internal Provider type.
 */
package com.dorrotra.android.ui.calling.ongoing;

import com.dorrotra.kalium.logic.data.id.QualifiedID;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OngoingCallViewModel_Factory_Impl implements OngoingCallViewModel.Factory {
  private final OngoingCallViewModel_Factory delegateFactory;

  OngoingCallViewModel_Factory_Impl(OngoingCallViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OngoingCallViewModel create(QualifiedID conversationId) {
    return delegateFactory.get(conversationId);
  }

  public static Provider<OngoingCallViewModel.Factory> create(
      OngoingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OngoingCallViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OngoingCallViewModel.Factory> createFactoryProvider(
      OngoingCallViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OngoingCallViewModel_Factory_Impl(delegateFactory));
  }
}
