/*
 * Builds a BackupScope for one account from a CoreLogic and a QualifiedID, reads each from its
 * provider on get(), and null-checks the module's result. The four backup use-case factories
 * beside it each take a Provider<BackupScope> as their only dependency.
 */
package com.dorrotra.android.di.accountScoped;

import com.dorrotra.kalium.logic.CoreLogic;
import com.dorrotra.kalium.logic.data.id.QualifiedID;
import com.dorrotra.kalium.logic.feature.backup.BackupScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackupModule_ProvideBackupScopeFactory implements Factory<BackupScope> {
  private final BackupModule module;

  private final Provider<CoreLogic> coreLogicProvider;

  /**
   * Supplies the account id whose backups the scope covers, read fresh for every get().
   */
  private final Provider<QualifiedID> currentAccountProvider;

  public BackupModule_ProvideBackupScopeFactory(BackupModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    this.module = module;
    this.coreLogicProvider = coreLogicProvider;
    this.currentAccountProvider = currentAccountProvider;
  }

  @Override
  public BackupScope get() {
    return provideBackupScope(module, coreLogicProvider.get(), currentAccountProvider.get());
  }

  public static BackupModule_ProvideBackupScopeFactory create(BackupModule module,
      Provider<CoreLogic> coreLogicProvider, Provider<QualifiedID> currentAccountProvider) {
    return new BackupModule_ProvideBackupScopeFactory(module, coreLogicProvider, currentAccountProvider);
  }

  /**
   * The value from currentAccountProvider arrives here as userId; both names refer to the same
   * QualifiedID.
   */
  public static BackupScope provideBackupScope(BackupModule instance, CoreLogic coreLogic,
      QualifiedID userId) {
    // A NullPointerException is thrown if the module returns no scope.
    return Preconditions.checkNotNullFromProvides(instance.provideBackupScope(coreLogic, userId));
  }
}
