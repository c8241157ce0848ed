/*
 * Builds ConversationAssetMessagesViewModel instances from four stored providers. get() reads each
 * provider once, in constructor order, and passes the values to newInstance, which invokes the
 * constructor. create() only wraps the providers in a new factory without reading them.
 */
package com.dorrotra.android.ui.home.conversations.media;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.GetAssetMessagesFromConversationUseCase;
import com.dorrotra.android.ui.home.conversations.usecase.ObserveImageAssetMessagesFromConversationUseCase;
import com.dorrotra.kalium.logic.feature.asset.ObserveAssetStatusesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationAssetMessagesViewModel_Factory implements Factory<ConversationAssetMessagesViewModel> {
  /**
   * Kept unread until get(). Every get() queries all four again, so each call returns a distinct
   * view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveImageAssetMessagesFromConversationUseCase> getImageMessagesProvider;

  private final Provider<GetAssetMessagesFromConversationUseCase> getAssetMessagesProvider;

  private final Provider<ObserveAssetStatusesUseCase> observeAssetStatusesProvider;

  public ConversationAssetMessagesViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveImageAssetMessagesFromConversationUseCase> getImageMessagesProvider,
      Provider<GetAssetMessagesFromConversationUseCase> getAssetMessagesProvider,
      Provider<ObserveAssetStatusesUseCase> observeAssetStatusesProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getImageMessagesProvider = getImageMessagesProvider;
    this.getAssetMessagesProvider = getAssetMessagesProvider;
    this.observeAssetStatusesProvider = observeAssetStatusesProvider;
  }

  @Override
  public ConversationAssetMessagesViewModel get() {
    // Argument order matches newInstance: saved state, image-message use case, asset-message use
    // case, asset-status use case. The two use cases have different types, so swapping them fails
    // to compile.
    return newInstance(savedStateHandleProvider.get(), getImageMessagesProvider.get(), getAssetMessagesProvider.get(), observeAssetStatusesProvider.get());
  }

  /**
   * Builds a new factory on each call, unlike the shared instance returned by the dependency-free
   * factories.
   */
  public static ConversationAssetMessagesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveImageAssetMessagesFromConversationUseCase> getImageMessagesProvider,
      Provider<GetAssetMessagesFromConversationUseCase> getAssetMessagesProvider,
      Provider<ObserveAssetStatusesUseCase> observeAssetStatusesProvider) {
    return new ConversationAssetMessagesViewModel_Factory(savedStateHandleProvider, getImageMessagesProvider, getAssetMessagesProvider, observeAssetStatusesProvider);
  }

  /**
   * Direct constructor call with no checks, usable without providers when the values are already
   * at hand.
   */
  public static ConversationAssetMessagesViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveImageAssetMessagesFromConversationUseCase getImageMessages,
      GetAssetMessagesFromConversationUseCase getAssetMessages,
      ObserveAssetStatusesUseCase observeAssetStatuses) {
    return new ConversationAssetMessagesViewModel(savedStateHandle, getImageMessages, getAssetMessages, observeAssetStatuses);
  }
}
