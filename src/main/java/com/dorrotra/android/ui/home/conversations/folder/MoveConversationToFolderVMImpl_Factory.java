/*
 * Builds MoveConversationToFolderVMImpl objects whose MoveConversationToFolderArgs come from the
 * caller. The dispatchers and the move use case come from stored providers. get() resolves both
 * providers and passes the args between them, because the view model constructor expects
 * dispatchers, then args, then the use case. The assisted factory implementation delegates here.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.conversation.folder.MoveConversationToFolderUseCase;

import javax.inject.Provider;

/**
 * Has no Factory interface, because get() requires caller-supplied args.
 */
public final class MoveConversationToFolderVMImpl_Factory {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<MoveConversationToFolderUseCase> moveConversationToFolderProvider;

  public MoveConversationToFolderVMImpl_Factory(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MoveConversationToFolderUseCase> moveConversationToFolderProvider) {
    // Assignment only. The providers are not resolved until get() runs.
    this.dispatchersProvider = dispatchersProvider;
    this.moveConversationToFolderProvider = moveConversationToFolderProvider;
  }

  /**
   * The order of the providers and the args differs from the order of the fields. For example, the
   * arguments are passed as (dispatchers, args, use case), not (dispatchers, use case, args), to
   * match the constructor.
   */
  public MoveConversationToFolderVMImpl get(MoveConversationToFolderArgs args) {
    return newInstance(dispatchersProvider.get(), args, moveConversationToFolderProvider.get());
  }

  public static MoveConversationToFolderVMImpl_Factory create(
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<MoveConversationToFolderUseCase> moveConversationToFolderProvider) {
    return new MoveConversationToFolderVMImpl_Factory(dispatchersProvider, moveConversationToFolderProvider);
  }

  /**
   * Direct constructor call. The argument order must stay dispatchers, args, use case.
   */
  public static MoveConversationToFolderVMImpl newInstance(DispatcherProvider dispatchers,
      MoveConversationToFolderArgs args, MoveConversationToFolderUseCase moveConversationToFolder) {
    return new MoveConversationToFolderVMImpl(dispatchers, args, moveConversationToFolder);
  }
}
