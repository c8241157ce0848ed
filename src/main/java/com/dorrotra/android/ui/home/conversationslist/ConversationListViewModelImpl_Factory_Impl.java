/*
 * Adapts ConversationListViewModelImpl_Factory to the ConversationListViewModelImpl.Factory
 * interface, so callers can ask for a view model with only a ConversationsSource and a fromArchive
 * flag. Each create call forwards to the delegate's get, which supplies the injected dependencies.
 * The static methods wrap a new adapter in an InstanceFactory so it can be served as a provider.
 */
package com.dorrotra.android.ui.home.conversationslist;

import com.dorrotra.android.ui.home.conversationslist.model.ConversationsSource;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ConversationListViewModelImpl_Factory_Impl implements ConversationListViewModelImpl.Factory {
  private final ConversationListViewModelImpl_Factory delegateFactory;

  /**
   * Package-private, so instances come from the two static methods or from code in this package.
   */
  ConversationListViewModelImpl_Factory_Impl(
      ConversationListViewModelImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationListViewModelImpl create(ConversationsSource conversationsSource,
      boolean fromArchive) {
    // Passes both call-time values straight through, and the delegate builds a new view model on
    // every call.
    return delegateFactory.get(conversationsSource, fromArchive);
  }

  /**
   * Builds a fresh adapter around the delegate and returns it as a javax.inject.Provider that
   * always yields that one adapter.
   */
  public static Provider<ConversationListViewModelImpl.Factory> create(
      ConversationListViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModelImpl_Factory_Impl(delegateFactory));
  }

  /**
   * Same construction as create, but typed as dagger.internal.Provider for callers that need that
   * type.
   */
  public static dagger.internal.Provider<ConversationListViewModelImpl.Factory> createFactoryProvider(
      ConversationListViewModelImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationListViewModelImpl_Factory_Impl(delegateFactory));
  }
}
