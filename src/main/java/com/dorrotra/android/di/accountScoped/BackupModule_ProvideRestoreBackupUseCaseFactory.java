/*
 * Supplies RestoreBackupUseCase by passing a BackupScope from its provider to the module's provide
 * method and returning the null-checked result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.backup.BackupScope;
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideRestoreBackupUseCaseFactory implements Factory<RestoreBackupUseCase> {
  private final BackupModule module;

  /**
   * Read once per get() and never in the constructor, so building the factory does not yet require
   * a scope.
   */
  private final Provider<BackupScope> backupScopeProvider;

  public BackupModule_ProvideRestoreBackupUseCaseFactory(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    this.module = module;
    this.backupScopeProvider = backupScopeProvider;
  }

  @Override
  public RestoreBackupUseCase get() {
    // No caching: each call builds through the module again on the scope current at that moment.
    return provideRestoreBackupUseCase(module, backupScopeProvider.get());
  }

  public static BackupModule_ProvideRestoreBackupUseCaseFactory create(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    return new BackupModule_ProvideRestoreBackupUseCaseFactory(module, backupScopeProvider);
  }

  public static RestoreBackupUseCase provideRestoreBackupUseCase(BackupModule instance,
      BackupScope backupScope) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRestoreBackupUseCase(backupScope));
  }
}
