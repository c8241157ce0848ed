/*
 * Builds ChangeConversationFavoriteVMImpl from two use cases, one for adding a conversation to
 * favorites and one for removing it. The constructor stores the providers. get resolves both and
 * passes them to newInstance, which calls the view model constructor. create is a static shortcut
 * to the constructor.
 */
package com.dorrotra.android.ui.common.bottomsheet.folder;

import com.dorrotra.kalium.logic.feature.conversation.folder.AddConversationToFavoritesUseCase;
import com.dorrotra.kalium.logic.feature.conversation.folder.RemoveConversationFromFavoritesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeConversationFavoriteVMImpl_Factory implements Factory<ChangeConversationFavoriteVMImpl> {
  private final Provider<AddConversationToFavoritesUseCase> addConversationToFavoritesProvider;

  private final Provider<RemoveConversationFromFavoritesUseCase> removeConversationFromFavoritesProvider;

  public ChangeConversationFavoriteVMImpl_Factory(
      Provider<AddConversationToFavoritesUseCase> addConversationToFavoritesProvider,
      Provider<RemoveConversationFromFavoritesUseCase> removeConversationFromFavoritesProvider) {
    this.addConversationToFavoritesProvider = addConversationToFavoritesProvider;
    this.removeConversationFromFavoritesProvider = removeConversationFromFavoritesProvider;
  }

  @Override
  public ChangeConversationFavoriteVMImpl get() {
    // Resolves the add provider first and the remove provider second, matching the constructor
    // order; each call returns a new view model.
    return newInstance(addConversationToFavoritesProvider.get(), removeConversationFromFavoritesProvider.get());
  }

  public static ChangeConversationFavoriteVMImpl_Factory create(
      Provider<AddConversationToFavoritesUseCase> addConversationToFavoritesProvider,
      Provider<RemoveConversationFromFavoritesUseCase> removeConversationFromFavoritesProvider) {
    return new ChangeConversationFavoriteVMImpl_Factory(addConversationToFavoritesProvider, removeConversationFromFavoritesProvider);
  }

  /**
   * Takes resolved instances and skips the providers; swapping the two arguments would compile
   * only if the types matched, so the order is enforced by their distinct types.
   */
  public static ChangeConversationFavoriteVMImpl newInstance(
      AddConversationToFavoritesUseCase addConversationToFavoritesUseCase,
      RemoveConversationFromFavoritesUseCase removeConversationFromFavoritesUseCase) {
    return new ChangeConversationFavoriteVMImpl(addConversationToFavoritesUseCase, removeConversationFromFavoritesUseCase);
  }
}
