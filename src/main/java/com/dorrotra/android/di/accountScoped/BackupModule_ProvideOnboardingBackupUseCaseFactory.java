/*
 * Supplies the use case type named in the implements clause through the module's
 * provideOnboardingBackupUseCase, fed with a BackupScope read from its provider on each get().
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.feature.backup.BackupScope;
import com.dorrotra.kalium.logic.feature.backup.CreateObfuscatedCopyUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The binding key is that declared use case type, not the onboarding name on the methods, so
 * injection sites ask for the type.
 */
public final class BackupModule_ProvideOnboardingBackupUseCaseFactory implements Factory<CreateObfuscatedCopyUseCase> {
  private final BackupModule module;

  private final Provider<BackupScope> backupScopeProvider;

  public BackupModule_ProvideOnboardingBackupUseCaseFactory(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    this.module = module;
    this.backupScopeProvider = backupScopeProvider;
  }

  @Override
  public CreateObfuscatedCopyUseCase get() {
    // The scope is fetched first and then passed straight through; the module decides how the use
    // case uses it.
    return provideOnboardingBackupUseCase(module, backupScopeProvider.get());
  }

  public static BackupModule_ProvideOnboardingBackupUseCaseFactory create(BackupModule module,
      Provider<BackupScope> backupScopeProvider) {
    return new BackupModule_ProvideOnboardingBackupUseCaseFactory(module, backupScopeProvider);
  }

  public static CreateObfuscatedCopyUseCase provideOnboardingBackupUseCase(BackupModule instance,
      BackupScope backupScope) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardingBackupUseCase(backupScope));
  }
}
