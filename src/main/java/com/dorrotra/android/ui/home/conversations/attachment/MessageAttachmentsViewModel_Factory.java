/*
 * Builds MessageAttachmentsViewModel objects for Dagger from eight dependencies: a saved state
 * handle, a URI asset handler, four attachment draft use cases for observing, adding, removing and
 * retrying uploads, an upload manager and a file manager. The factory keeps one Provider per
 * dependency, and get reads all eight and passes them to newInstance, which calls the view model
 * constructor. create wraps the providers in a new factory, and newInstance serves callers that
 * already hold the values.
 */
package com.dorrotra.android.ui.home.conversations.attachment;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase;
import com.dorrotra.android.util.FileManager;
import com.dorrotra.kalium.cells.domain.CellUploadManager;
import com.dorrotra.kalium.cells.domain.usecase.AddAttachmentDraftUseCase;
import com.dorrotra.kalium.cells.domain.usecase.ObserveAttachmentDraftsUseCase;
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftUseCase;
import com.dorrotra.kalium.cells.domain.usecase.RetryAttachmentUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageAttachmentsViewModel_Factory implements Factory<MessageAttachmentsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HandleUriAssetUseCase> handleUriAssetProvider;

  /**
   * Feeds newInstance's getAttachmentDrafts parameter; the field and parameter names differ but
   * they mean the same dependency.
   */
  private final Provider<ObserveAttachmentDraftsUseCase> observeAttachmentsProvider;

  /**
   * Feeds the addAttachmentDraft parameter.
   */
  private final Provider<AddAttachmentDraftUseCase> addAttachmentProvider;

  /**
   * Feeds the removeAttachmentDraft parameter.
   */
  private final Provider<RemoveAttachmentDraftUseCase> removeAttachmentProvider;

  /**
   * Feeds the retryAttachmentUpload parameter.
   */
  private final Provider<RetryAttachmentUploadUseCase> retryUploadProvider;

  /**
   * Feeds the cellUploadManager parameter.
   */
  private final Provider<CellUploadManager> uploadManagerProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Stores the eight providers without calling them, so building the factory resolves no
   * dependency.
   */
  public MessageAttachmentsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<ObserveAttachmentDraftsUseCase> observeAttachmentsProvider,
      Provider<AddAttachmentDraftUseCase> addAttachmentProvider,
      Provider<RemoveAttachmentDraftUseCase> removeAttachmentProvider,
      Provider<RetryAttachmentUploadUseCase> retryUploadProvider,
      Provider<CellUploadManager> uploadManagerProvider, Provider<FileManager> fileManagerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.handleUriAssetProvider = handleUriAssetProvider;
    this.observeAttachmentsProvider = observeAttachmentsProvider;
    this.addAttachmentProvider = addAttachmentProvider;
    this.removeAttachmentProvider = removeAttachmentProvider;
    this.retryUploadProvider = retryUploadProvider;
    this.uploadManagerProvider = uploadManagerProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public MessageAttachmentsViewModel get() {
    // Reads the eight providers in constructor order, saved state handle first and file manager
    // last. Several parameters are use case types that are all distinct, so a swapped argument
    // would fail to compile rather than misbehave. Each call returns a new view model. If one
    // provider throws, the providers after it are not read.
    return newInstance(savedStateHandleProvider.get(), handleUriAssetProvider.get(), observeAttachmentsProvider.get(), addAttachmentProvider.get(), removeAttachmentProvider.get(), retryUploadProvider.get(), uploadManagerProvider.get(), fileManagerProvider.get());
  }

  /**
   * Same as the constructor. It gives callers a static entry point that takes the eight providers
   * in the same order as the constructor.
   */
  public static MessageAttachmentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HandleUriAssetUseCase> handleUriAssetProvider,
      Provider<ObserveAttachmentDraftsUseCase> observeAttachmentsProvider,
      Provider<AddAttachmentDraftUseCase> addAttachmentProvider,
      Provider<RemoveAttachmentDraftUseCase> removeAttachmentProvider,
      Provider<RetryAttachmentUploadUseCase> retryUploadProvider,
      Provider<CellUploadManager> uploadManagerProvider, Provider<FileManager> fileManagerProvider) {
    return new MessageAttachmentsViewModel_Factory(savedStateHandleProvider, handleUriAssetProvider, observeAttachmentsProvider, addAttachmentProvider, removeAttachmentProvider, retryUploadProvider, uploadManagerProvider, fileManagerProvider);
  }

  /**
   * Takes ready values. Adding or reordering a view model constructor parameter means updating
   * this signature, the fields, the constructor, get and create together.
   */
  public static MessageAttachmentsViewModel newInstance(SavedStateHandle savedStateHandle,
      HandleUriAssetUseCase handleUriAssetUseCase,
      ObserveAttachmentDraftsUseCase getAttachmentDrafts,
      AddAttachmentDraftUseCase addAttachmentDraft,
      RemoveAttachmentDraftUseCase removeAttachmentDraft,
      RetryAttachmentUploadUseCase retryAttachmentUpload, CellUploadManager cellUploadManager,
      FileManager fileManager) {
    return new MessageAttachmentsViewModel(savedStateHandle, handleUriAssetUseCase, getAttachmentDrafts, addAttachmentDraft, removeAttachmentDraft, retryAttachmentUpload, cellUploadManager, fileManager);
  }
}
