/*
 * Binds backup use cases for ViewModels by resolving the account's session from CoreLogic through
 * the injected QualifiedID and exposing its backup scope. Each use-case provider takes that scope
 * as its only input, so Dagger runs provideBackupScope whenever one of them is injected. No
 * provider carries a scope annotation, so every injection repeats these calls.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.feature.backup.BackupScope
import com.dorrotra.kalium.logic.feature.backup.CreateBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.CreateObfuscatedCopyUseCase
import com.dorrotra.kalium.logic.feature.backup.RestoreBackupUseCase
import com.dorrotra.kalium.logic.feature.backup.VerifyBackupUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class BackupModule {

    @Provides
    fun provideBackupScope(coreLogic: CoreLogic, userId: QualifiedID): BackupScope =
        coreLogic.getSessionScope(userId).backup

    @Provides
    fun provideCreateBackupUseCase(backupScope: BackupScope): CreateBackupUseCase =
        backupScope.createBackup

    @Provides
    fun provideOnboardingBackupUseCase(backupScope: BackupScope): CreateObfuscatedCopyUseCase =
        backupScope.createObfuscatedCopy

    @Provides
    fun provideRestoreBackupUseCase(backupScope: BackupScope): RestoreBackupUseCase =
        backupScope.restoreBackup

    @Provides
    fun provideVerifyBackupUseCase(backupScope: BackupScope): VerifyBackupUseCase =
        backupScope.verifyBackup
}
