/*
 * Builds MultipartAttachmentsViewModel instances for Dagger. It stores four providers: asset
 * refresh, cell file download, FileManager and KaliumFileSystem. Each get() resolves all four in
 * that order and hands them through newInstance to the view model constructor. newInstance also
 * serves callers that already hold the dependencies.
 */
package com.dorrotra.android.ui.home.conversations.model.messagetypes.multipart;

import com.dorrotra.android.util.FileManager;
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase;
import com.dorrotra.kalium.cells.domain.usecase.RefreshCellAssetStateUseCase;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultipartAttachmentsViewModel_Factory implements Factory<MultipartAttachmentsViewModel> {
  /**
   * Providers are held rather than resolved values, so nothing is obtained until get() runs.
   */
  private final Provider<RefreshCellAssetStateUseCase> refreshAssetProvider;

  private final Provider<DownloadCellFileUseCase> downloadProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  public MultipartAttachmentsViewModel_Factory(
      Provider<RefreshCellAssetStateUseCase> refreshAssetProvider,
      Provider<DownloadCellFileUseCase> downloadProvider, Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    // The constructor only stores the providers; it performs no resolution or checks.
    this.refreshAssetProvider = refreshAssetProvider;
    this.downloadProvider = downloadProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
  }

  @Override
  public MultipartAttachmentsViewModel get() {
    // Each call resolves every provider and returns a new view model. The order refresh, download,
    // file manager, file system must match the constructor parameters; swapping any two would not
    // compile because their types differ.
    return newInstance(refreshAssetProvider.get(), downloadProvider.get(), fileManagerProvider.get(), kaliumFileSystemProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical behaviour.
   */
  public static MultipartAttachmentsViewModel_Factory create(
      Provider<RefreshCellAssetStateUseCase> refreshAssetProvider,
      Provider<DownloadCellFileUseCase> downloadProvider, Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    return new MultipartAttachmentsViewModel_Factory(refreshAssetProvider, downloadProvider, fileManagerProvider, kaliumFileSystemProvider);
  }

  /**
   * Builds the view model from already resolved dependencies, bypassing the providers.
   */
  public static MultipartAttachmentsViewModel newInstance(
      RefreshCellAssetStateUseCase refreshAssetStateUseCase,
      DownloadCellFileUseCase downloadCellFileUseCase, FileManager fileManager,
      KaliumFileSystem kaliumFileSystem) {
    return new MultipartAttachmentsViewModel(refreshAssetStateUseCase, downloadCellFileUseCase, fileManager, kaliumFileSystem);
  }
}
