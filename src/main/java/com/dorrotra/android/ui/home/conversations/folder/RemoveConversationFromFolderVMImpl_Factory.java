/*
 * Builds RemoveConversationFromFolderVMImpl objects for Dagger from a dispatcher provider and the
 * remove-from-folder use case. No caller arguments are needed. The class therefore implements
 * Factory, and get() takes no parameters, unlike the assisted factories for the other folder view
 * models here. get() resolves both providers and passes them to newInstance, which calls the
 * constructor.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFolderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only two providers and is stateless between calls.
 */
public final class RemoveConversationFromFolderVMImpl_Factory implements Factory<RemoveConversationFromFolderVMImpl> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<RemoveConversationFromFolderUseCase> removeConversationFromFolderProvider;

  public RemoveConversationFromFolderVMImpl_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<RemoveConversationFromFolderUseCase> removeConversationFromFolderProvider) {
    // Assignment only. Neither provider is resolved yet.
    this.dispatchersProvider = dispatchersProvider;
    this.removeConversationFromFolderProvider = removeConversationFromFolderProvider;
  }

  @Override
  public RemoveConversationFromFolderVMImpl get() {
    // Each call resolves both providers, so whether dependencies are shared between view models
    // depends on provider scoping.
    return newInstance(dispatchersProvider.get(), removeConversationFromFolderProvider.get());
  }

  /**
   * Wraps the two providers in a new factory without calling them.
   */
  public static RemoveConversationFromFolderVMImpl_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<RemoveConversationFromFolderUseCase> removeConversationFromFolderProvider) {
    return new RemoveConversationFromFolderVMImpl_Factory(dispatchersProvider, removeConversationFromFolderProvider);
  }

  /**
   * The argument order must match the constructor: dispatchers first, then the use case.
   */
  public static RemoveConversationFromFolderVMImpl newInstance(DispatcherProvider dispatchers,
      RemoveConversationFromFolderUseCase removeConversationFromFolder) {
    return new RemoveConversationFromFolderVMImpl(dispatchers, removeConversationFromFolder);
  }
}
