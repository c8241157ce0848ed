/*
 * Builds CellViewModel objects for the injection graph. Six providers are captured once, at
 * construction. Each call to get() resolves every provider and hands the values, in a fixed order,
 * to newInstance, which calls the CellViewModel constructor directly. create is the static way to
 * build the factory. newInstance can also be called alone when the six dependencies are already at
 * hand. Apart from the providers, nothing is kept between calls.
 */
package com.dorrotra.android.feature.cells.ui;

import androidx.lifecycle.SavedStateHandle;

import com.dorrotra.android.feature.cells.util.FileHelper;
import com.dorrotra.kalium.cells.domain.usecase.DeleteCellAssetUseCase;
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase;
import com.dorrotra.kalium.cells.domain.usecase.GetPaginatedFilesFlowUseCase;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CellViewModel_Factory implements Factory<CellViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up when get()
   * runs rather than when the factory is made. All six fields are final and set only in the
   * constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPaginatedFilesFlowUseCase> getCellFilesPagedProvider;

  private final Provider<DeleteCellAssetUseCase> deleteCellAssetProvider;

  private final Provider<DownloadCellFileUseCase> downloadProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory cannot fail on a
   * missing dependency; that shows up at the first get().
   */
  public CellViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaginatedFilesFlowUseCase> getCellFilesPagedProvider,
      Provider<DeleteCellAssetUseCase> deleteCellAssetProvider,
      Provider<DownloadCellFileUseCase> downloadProvider, Provider<FileHelper> fileHelperProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getCellFilesPagedProvider = getCellFilesPagedProvider;
    this.deleteCellAssetProvider = deleteCellAssetProvider;
    this.downloadProvider = downloadProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
  }

  /**
   * Calls get() once on each of the six providers per invocation, so every call builds a new
   * CellViewModel. Whether the dependencies inside are shared depends on how each provider is
   * bound. The argument order follows newInstance's parameters.
   */
  @Override
  public CellViewModel get() {
    return newInstance(savedStateHandleProvider.get(), getCellFilesPagedProvider.get(), deleteCellAssetProvider.get(), downloadProvider.get(), fileHelperProvider.get(), kaliumFileSystemProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds nothing to it and returns a new factory on each
   * call.
   */
  public static CellViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPaginatedFilesFlowUseCase> getCellFilesPagedProvider,
      Provider<DeleteCellAssetUseCase> deleteCellAssetProvider,
      Provider<DownloadCellFileUseCase> downloadProvider, Provider<FileHelper> fileHelperProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider) {
    return new CellViewModel_Factory(savedStateHandleProvider, getCellFilesPagedProvider, deleteCellAssetProvider, downloadProvider, fileHelperProvider, kaliumFileSystemProvider);
  }

  /**
   * Passes the arguments unchanged to the CellViewModel constructor. There is no null check here,
   * so any null handling happens in CellViewModel itself.
   */
  public static CellViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPaginatedFilesFlowUseCase getCellFilesPaged,
      DeleteCellAssetUseCase deleteCellAssetUseCase, DownloadCellFileUseCase download,
      FileHelper fileHelper, KaliumFileSystem kaliumFileSystem) {
    return new CellViewModel(savedStateHandle, getCellFilesPaged, deleteCellAssetUseCase, download, fileHelper, kaliumFileSystem);
  }
}
