/*
 * Builds HandleUriAssetUseCase from providers for the asset size limit lookup, a file manager, the
 * Kalium file system and dispatchers. create stores the four providers. get resolves each in field
 * order and passes the values to newInstance, which calls the constructor. No value is cached, so
 * every get yields a new use case.
 */
package com.dorrotra.android.ui.home.conversations.usecase;

import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleUriAssetUseCase_Factory implements Factory<HandleUriAssetUseCase> {
  private final Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  public HandleUriAssetUseCase_Factory(
      Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.getAssetSizeLimitProvider = getAssetSizeLimitProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public HandleUriAssetUseCase get() {
    // The provider order here must match the constructor's parameters. The four types are
    // distinct, so a swap fails to compile rather than wiring the wrong objects.
    return newInstance(getAssetSizeLimitProvider.get(), fileManagerProvider.get(), kaliumFileSystemProvider.get(), dispatchersProvider.get());
  }

  public static HandleUriAssetUseCase_Factory create(
      Provider<GetAssetSizeLimitUseCase> getAssetSizeLimitProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new HandleUriAssetUseCase_Factory(getAssetSizeLimitProvider, fileManagerProvider, kaliumFileSystemProvider, dispatchersProvider);
  }

  /**
   * Direct path to the constructor for callers that already hold the four values.
   */
  public static HandleUriAssetUseCase newInstance(GetAssetSizeLimitUseCase getAssetSizeLimit,
      FileManager fileManager, KaliumFileSystem kaliumFileSystem, DispatcherProvider dispatchers) {
    return new HandleUriAssetUseCase(getAssetSizeLimit, fileManager, kaliumFileSystem, dispatchers);
  }
}
