package com.dorrotra.kalium.logic.feature.backup

class BackupScope internal constructor() {
    val createBackup: CreateBackupUseCase get() = CreateBackupUseCase()
    val createObfuscatedCopy: CreateObfuscatedCopyUseCase get() = CreateObfuscatedCopyUseCase()
    val restoreBackup: RestoreBackupUseCase get() = RestoreBackupUseCase()
    val verifyBackup: VerifyBackupUseCase get() = VerifyBackupUseCase()
}
