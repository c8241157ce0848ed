/*
 * Reads only a file's header to tell whether it is a backup of the format version this app writes.
 */
package com.dorrotra.kalium.logic.feature.backup

import java.io.File

/** Whether a file is a backup this app can restore. */
class VerifyBackupUseCase internal constructor() {
    /**
     * Any exception while reading, such as a missing file, counts as no backup. A readable backup
     * with another version, say 2, gives IncompatibleBackup.
     */
    suspend operator fun invoke(backupFile: File): VerifyBackupResult = when (runCatching { BackupFile.version(backupFile) }.getOrNull()) {
        null -> VerifyBackupResult.Failure.InvalidBackupFile
        BackupFile.VERSION -> VerifyBackupResult.Success
        else -> VerifyBackupResult.Failure.IncompatibleBackup
    }
}

sealed interface VerifyBackupResult {
    data object Success : VerifyBackupResult
    sealed interface Failure : VerifyBackupResult {
        data object InvalidBackupFile : Failure
        data object IncompatibleBackup : Failure
    }
}
