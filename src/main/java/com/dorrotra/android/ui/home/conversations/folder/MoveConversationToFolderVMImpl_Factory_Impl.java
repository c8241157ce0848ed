/*
 * Adapts MoveConversationToFolderVMImpl_Factory to the MoveConversationToFolderVMImpl.Factory
 * interface so that Hilt can pass args at creation time. The two static methods differ only in the
 * Provider type they return. Each wraps a new adapter in an InstanceFactory, whose provider then
 * returns that same adapter.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * The only state is the delegate factory.
 */
public final class MoveConversationToFolderVMImpl_Factory_Impl implements MoveConversationToFolderVMImpl.Factory {
  private final MoveConversationToFolderVMImpl_Factory delegateFactory;

  MoveConversationToFolderVMImpl_Factory_Impl(
      MoveConversationToFolderVMImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MoveConversationToFolderVMImpl create(MoveConversationToFolderArgs args) {
    return delegateFactory.get(args);
  }

  /**
   * Returns a javax Provider. Each call creates a separate adapter around the same delegate.
   */
  public static Provider<MoveConversationToFolderVMImpl.Factory> create(
      MoveConversationToFolderVMImpl_Factory delegateFactory) {
    return InstanceFactory.create(new MoveConversationToFolderVMImpl_Factory_Impl(delegateFactory));
  }

  /**
   * Identical to create except that it returns Dagger's internal Provider type.
   */
  public static dagger.internal.Provider<MoveConversationToFolderVMImpl.Factory> createFactoryProvider(
      MoveConversationToFolderVMImpl_Factory delegateFactory) {
    return InstanceFactory.create(new MoveConversationToFolderVMImpl_Factory_Impl(delegateFactory));
  }
}
