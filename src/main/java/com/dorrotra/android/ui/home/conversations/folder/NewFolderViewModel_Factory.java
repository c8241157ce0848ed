/*
 * Builds NewFolderViewModel instances for Dagger from two providers: one for observing the user's
 * folders and one for creating a conversation folder. The constructor stores the providers without
 * resolving them. get() resolves both and passes them to newInstance, which calls the view model
 * constructor. Callers holding the use cases already can use newInstance directly.
 */
package com.dorrotra.android.ui.home.conversations.folder;

import com.dorrotra.kalium.logic.feature.conversation.folder.CreateConversationFolderUseCase;
import com.dorrotra.kalium.logic.feature.conversation.folder.ObserveUserFoldersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory because the view model needs no caller-supplied arguments.
 */
public final class NewFolderViewModel_Factory implements Factory<NewFolderViewModel> {
  private final Provider<ObserveUserFoldersUseCase> observeUserFoldersProvider;

  private final Provider<CreateConversationFolderUseCase> createConversationFolderProvider;

  public NewFolderViewModel_Factory(
      Provider<ObserveUserFoldersUseCase> observeUserFoldersProvider,
      Provider<CreateConversationFolderUseCase> createConversationFolderProvider) {
    // Stores the providers only, so creating the factory does not touch either use case.
    this.observeUserFoldersProvider = observeUserFoldersProvider;
    this.createConversationFolderProvider = createConversationFolderProvider;
  }

  @Override
  public NewFolderViewModel get() {
    // Resolves both providers on every call, so dependency sharing between view models depends on
    // provider scoping.
    return newInstance(observeUserFoldersProvider.get(), createConversationFolderProvider.get());
  }

  public static NewFolderViewModel_Factory create(
      Provider<ObserveUserFoldersUseCase> observeUserFoldersProvider,
      Provider<CreateConversationFolderUseCase> createConversationFolderProvider) {
    return new NewFolderViewModel_Factory(observeUserFoldersProvider, createConversationFolderProvider);
  }

  /**
   * The order of the observe use case followed by the create use case must match the view model
   * constructor.
   */
  public static NewFolderViewModel newInstance(ObserveUserFoldersUseCase observeUserFoldersUseCase,
      CreateConversationFolderUseCase createConversationFolderUseCase) {
    return new NewFolderViewModel(observeUserFoldersUseCase, createConversationFolderUseCase);
  }
}
