/*
 * Builds ImagesPreviewViewModel objects from a SavedStateHandle, a HandleUriAssetUseCase and a
 * DispatcherProvider. The constructor, and the static create that wraps it, only store one
 * provider per input. Each get() pulls a value from every provider and passes them to newInstance,
 * which calls the view model's constructor. A caller that already holds the three objects can call
 * newInstance directly and skip the providers.
 */
package com.dorrotra.android.ui.home.conversations.media.preview;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ImagesPreviewViewModel_Factory implements Factory<ImagesPreviewViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HandleUriAssetUseCase> handleUriAssetProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  // Neither this constructor nor create checks its arguments, so a null provider shows up only as
  // a NullPointerException on the first get().
  public ImagesPreviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.handleUriAssetProvider = handleUriAssetProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ImagesPreviewViewModel get() {
    // Java evaluates these arguments left to right, so the SavedStateHandle is resolved first and
    // the dispatchers last. Nothing is cached, so every call yields a new view model.
    return newInstance(savedStateHandleProvider.get(), handleUriAssetProvider.get(), dispatchersProvider.get());
  }

  public static ImagesPreviewViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new ImagesPreviewViewModel_Factory(savedStateHandleProvider, handleUriAssetProvider, dispatchersProvider);
  }

  public static ImagesPreviewViewModel newInstance(SavedStateHandle savedStateHandle,
      HandleUriAssetUseCase handleUriAsset, DispatcherProvider dispatchers) {
    return new ImagesPreviewViewModel(savedStateHandle, handleUriAsset, dispatchers);
  }
}
