/*
 * Builds ConversationFoldersVMImpl objects that need ConversationFoldersStateArgs supplied by the
 * caller. Unlike a plain Dagger factory, get() takes the args and combines them with the folders
 * use case resolved from the stored provider. The assisted factory implementation delegates to
 * this class.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase;

import javax.inject.Provider;

/**
 * Does not implement Factory, because get() needs an argument that Dagger cannot supply.
 */
public final class ConversationFoldersVMImpl_Factory {
  private final Provider<ObserveUserFoldersUseCase> observeUserFoldersUseCaseProvider;

  public ConversationFoldersVMImpl_Factory(
      Provider<ObserveUserFoldersUseCase> observeUserFoldersUseCaseProvider) {
    this.observeUserFoldersUseCaseProvider = observeUserFoldersUseCaseProvider;
  }

  /**
   * The args come from the caller, and only the use case comes from the provider. They are passed
   * in that order: args, then use case.
   */
  public ConversationFoldersVMImpl get(ConversationFoldersStateArgs args) {
    return newInstance(args, observeUserFoldersUseCaseProvider.get());
  }

  public static ConversationFoldersVMImpl_Factory create(
      Provider<ObserveUserFoldersUseCase> observeUserFoldersUseCaseProvider) {
    return new ConversationFoldersVMImpl_Factory(observeUserFoldersUseCaseProvider);
  }

  /**
   * Argument order matches the view model constructor: args first, then the folders use case.
   */
  public static ConversationFoldersVMImpl newInstance(ConversationFoldersStateArgs args,
      ObserveUserFoldersUseCase observeUserFoldersUseCase) {
    return new ConversationFoldersVMImpl(args, observeUserFoldersUseCase);
  }
}
