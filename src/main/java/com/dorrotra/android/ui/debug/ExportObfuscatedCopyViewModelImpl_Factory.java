package com.dorrotra.android.ui.debug;

import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.feature.backup.CreateObfuscatedCopyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportObfuscatedCopyViewModelImpl_Factory implements Factory<ExportObfuscatedCopyViewModelImpl> {
  private final Provider<CreateObfuscatedCopyUseCase> createUnencryptedCopyProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FileManager> fileManagerProvider;

  public ExportObfuscatedCopyViewModelImpl_Factory(
      Provider<CreateObfuscatedCopyUseCase> createUnencryptedCopyProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<FileManager> fileManagerProvider) {
    this.createUnencryptedCopyProvider = createUnencryptedCopyProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public ExportObfuscatedCopyViewModelImpl get() {
    return newInstance(createUnencryptedCopyProvider.get(), dispatcherProvider.get(), fileManagerProvider.get());
  }

  public static ExportObfuscatedCopyViewModelImpl_Factory create(
      Provider<CreateObfuscatedCopyUseCase> createUnencryptedCopyProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<FileManager> fileManagerProvider) {
    return new ExportObfuscatedCopyViewModelImpl_Factory(createUnencryptedCopyProvider, dispatcherProvider, fileManagerProvider);
  }

  /**
   * Argument positions, not parameter names, decide what the view model receives, so this order
   * must stay aligned with get() and the view model constructor.
   */
  public static ExportObfuscatedCopyViewModelImpl newInstance(
      CreateObfuscatedCopyUseCase createUnencryptedCopy, DispatcherProvider dispatcherProvider,
      FileManager fileManager) {
    return new ExportObfuscatedCopyViewModelImpl(createUnencryptedCopy, dispatcherProvider, fileManager);
  }
}
