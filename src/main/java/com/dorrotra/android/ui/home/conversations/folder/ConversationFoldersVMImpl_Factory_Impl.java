/*
 * Adapts ConversationFoldersVMImpl_Factory to the ConversationFoldersVMImpl.Factory interface so
 * that Hilt can supply the args when it creates the view model. Both static methods wrap a new
 * adapter in an InstanceFactory, so the resulting provider always returns that same adapter.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds only the delegate, and every create call is forwarded to it.
 */
public final class ConversationFoldersVMImpl_Factory_Impl implements ConversationFoldersVMImpl.Factory {
  private final ConversationFoldersVMImpl_Factory delegateFactory;

  ConversationFoldersVMImpl_Factory_Impl(ConversationFoldersVMImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConversationFoldersVMImpl create(ConversationFoldersStateArgs args) {
    return delegateFactory.get(args);
  }

  /**
   * Returns the javax Provider type. Each call allocates a separate adapter around the same
   * delegate.
   */
  public static Provider<ConversationFoldersVMImpl.Factory> create(
      ConversationFoldersVMImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationFoldersVMImpl_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create, but typed as Dagger's internal Provider.
   */
  public static dagger.internal.Provider<ConversationFoldersVMImpl.Factory> createFactoryProvider(
      ConversationFoldersVMImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ConversationFoldersVMImpl_Factory_Impl(delegateFactory));
  }
}
