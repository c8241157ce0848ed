/*
 * Supplies CreateBackupUseCase by reading a BackupScope from its provider and asking the module
 * for the use case on that scope, with a non-null check on the result.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.backup.BackupScope;
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideCreateBackupUseCaseFactory implements Factory<CreateBackupUseCase> {
  private final BackupModule module;

  private final Provider<BackupScope> backupScopeProvider;

  public BackupModule_ProvideCreateBackupUseCaseFactory(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    this.module = module;
    this.backupScopeProvider = backupScopeProvider;
  }

  @Override
  public CreateBackupUseCase get() {
    // Every get() calls the scope provider and the module afresh; nothing is stored between calls.
    return provideCreateBackupUseCase(module, backupScopeProvider.get());
  }

  public static BackupModule_ProvideCreateBackupUseCaseFactory create(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    return new BackupModule_ProvideCreateBackupUseCaseFactory(module, backupScopeProvider);
  }

  public static CreateBackupUseCase provideCreateBackupUseCase(BackupModule instance,
      BackupScope backupScope) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCreateBackupUseCase(backupScope));
  }
}
