/*
 * Creates MediaGalleryViewModel instances from six injected providers: saved state,
 * conversation-detail observation, dispatchers, message asset retrieval, file manager and message
 * deletion. create builds the factory from the providers. get resolves all six at call time and
 * passes them through newInstance to the view model constructor, so each call returns a newly
 * constructed view model.
 */
package com.dorrotra.android.ui.home.gallery;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase;
import com.dorrotra.kalium.logic.feature.conversation.ObserveConversationDetailsUseCase;
import com.dorrotra.kalium.logic.feature.message.DeleteMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaGalleryViewModel_Factory implements Factory<MediaGalleryViewModel> {
  // Each provider is stored unresolved and queried only when get runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // This provider supplies ObserveConversationDetailsUseCase, which newInstance passes to the
  // constructor as the getConversationDetails argument.
  private final Provider<ObserveConversationDetailsUseCase> getConversationDetailsProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Supplies GetMessageAssetUseCase, which is passed to the constructor as getImageData.
  private final Provider<GetMessageAssetUseCase> getImageDataProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<DeleteMessageUseCase> deleteMessageProvider;

  public MediaGalleryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> getConversationDetailsProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetMessageAssetUseCase> getImageDataProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getConversationDetailsProvider = getConversationDetailsProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getImageDataProvider = getImageDataProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.deleteMessageProvider = deleteMessageProvider;
  }

  @Override
  public MediaGalleryViewModel get() {
    // The providers are resolved left to right in the constructor's parameter order. If any
    // provider throws, the exception escapes before the view model is built, and the providers
    // earlier in the list have already been called.
    return newInstance(savedStateHandleProvider.get(), getConversationDetailsProvider.get(), dispatchersProvider.get(), getImageDataProvider.get(), fileManagerProvider.get(), deleteMessageProvider.get());
  }

  public static MediaGalleryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveConversationDetailsUseCase> getConversationDetailsProvider,
      Provider<DispatcherProvider> dispatchersProvider,
      Provider<GetMessageAssetUseCase> getImageDataProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<DeleteMessageUseCase> deleteMessageProvider) {
    return new MediaGalleryViewModel_Factory(savedStateHandleProvider, getConversationDetailsProvider, dispatchersProvider, getImageDataProvider, fileManagerProvider, deleteMessageProvider);
  }

  // Offers direct construction for callers that already hold resolved dependencies, and keeps the
  // constructor's argument order in a single place.
  public static MediaGalleryViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveConversationDetailsUseCase getConversationDetails,
      DispatcherProvider dispatchers, GetMessageAssetUseCase getImageData, FileManager fileManager,
      DeleteMessageUseCase deleteMessage) {
    return new MediaGalleryViewModel(savedStateHandle, getConversationDetails, dispatchers, getImageData, fileManager, deleteMessage);
  }
}
