/*
 * Supplies VerifyBackupUseCase by passing a BackupScope from its provider to the module and
 * null-checking the use case it returns.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.backup.BackupScope;
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideVerifyBackupUseCaseFactory implements Factory<VerifyBackupUseCase> {
  private final BackupModule module;

  private final Provider<BackupScope> backupScopeProvider;

  public BackupModule_ProvideVerifyBackupUseCaseFactory(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    this.module = module;
    this.backupScopeProvider = backupScopeProvider;
  }

  @Override
  public VerifyBackupUseCase get() {
    // The scope is resolved first, then the module is called; both happen again on every get().
    return provideVerifyBackupUseCase(module, backupScopeProvider.get());
  }

  public static BackupModule_ProvideVerifyBackupUseCaseFactory create(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    // Just calls the constructor; neither the module nor the provider is used yet.
    return new BackupModule_ProvideVerifyBackupUseCaseFactory(module, backupScopeProvider);
  }

  public static VerifyBackupUseCase provideVerifyBackupUseCase(BackupModule instance,
      BackupScope backupScope) {
    // A null from the module ends here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyBackupUseCase(backupScope));
  }
}
