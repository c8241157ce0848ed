/*
 * Supplies BackupAndRestoreViewModel to Dagger from eight dependencies: three backup use cases
 * (restore, create, verify), a password validator, the Kalium file system, a file manager, the
 * user data store and a dispatcher provider. Each dependency arrives as a Provider kept in a final
 * field. get() resolves all eight and forwards them to newInstance, which calls the view model
 * constructor in the same positional order.
 */
package com.dorrotra.android.ui.home.settings.backup;

import com.dorrotra.android.datastore.UserDataStore;
import com.dorrotra.android.util.FileManager;
import com.dorrotra.android.util.dispatchers.DispatcherProvider;
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem;
import com.dorrotra.kalium.logic.feature.auth.ValidatePasswordUseCase;
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase;
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupUseCase;
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackupAndRestoreViewModel_Factory implements Factory<BackupAndRestoreViewModel> {
  private final Provider<RestoreBackupUseCase> importBackupProvider;

  private final Provider<CreateBackupUseCase> createBackupFileProvider;

  private final Provider<VerifyBackupUseCase> verifyBackupProvider;

  private final Provider<ValidatePasswordUseCase> validatePasswordProvider;

  private final Provider<KaliumFileSystem> kaliumFileSystemProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  /**
   * This is a Provider of DispatcherProvider, so get() yields the DispatcherProvider object itself
   * rather than a single dispatcher.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  public BackupAndRestoreViewModel_Factory(
      Provider<RestoreBackupUseCase> importBackupProvider,
      Provider<CreateBackupUseCase> createBackupFileProvider,
      Provider<VerifyBackupUseCase> verifyBackupProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    // These are plain assignments with no null checks, so a null provider only shows up as an
    // exception inside get().
    this.importBackupProvider = importBackupProvider;
    this.createBackupFileProvider = createBackupFileProvider;
    this.verifyBackupProvider = verifyBackupProvider;
    this.validatePasswordProvider = validatePasswordProvider;
    this.kaliumFileSystemProvider = kaliumFileSystemProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BackupAndRestoreViewModel get() {
    // The providers are called left to right in argument order and all eight are queried on every
    // call. An exception from any one of them stops construction before the view model exists.
    return newInstance(importBackupProvider.get(), createBackupFileProvider.get(), verifyBackupProvider.get(), validatePasswordProvider.get(), kaliumFileSystemProvider.get(), fileManagerProvider.get(), userDataStoreProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static counterpart to the constructor. The providers stay unresolved until get() is called.
   */
  public static BackupAndRestoreViewModel_Factory create(
      Provider<RestoreBackupUseCase> importBackupProvider,
      Provider<CreateBackupUseCase> createBackupFileProvider,
      Provider<VerifyBackupUseCase> verifyBackupProvider,
      Provider<ValidatePasswordUseCase> validatePasswordProvider,
      Provider<KaliumFileSystem> kaliumFileSystemProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new BackupAndRestoreViewModel_Factory(importBackupProvider, createBackupFileProvider, verifyBackupProvider, validatePasswordProvider, kaliumFileSystemProvider, fileManagerProvider, userDataStoreProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved dependencies, restore use case first and dispatcher provider last. The
   * order must match BackupAndRestoreViewModel's constructor because the arguments are passed
   * positionally.
   */
  public static BackupAndRestoreViewModel newInstance(
      RestoreBackupUseCase importBackupUseCase, CreateBackupUseCase createBackupUseCase,
      VerifyBackupUseCase verifyBackupUseCase, ValidatePasswordUseCase validatePasswordUseCase,
      KaliumFileSystem kaliumFileSystem, FileManager fileManager, UserDataStore userDataStore,
      DispatcherProvider dispatcherProvider) {
    return new BackupAndRestoreViewModel(importBackupUseCase, createBackupUseCase, verifyBackupUseCase, validatePasswordUseCase, kaliumFileSystem, fileManager, userDataStore, dispatcherProvider);
  }
}
