/*
 * Hands out the account's backup use cases and passes each one the account id, database, client id
 * provider or file system it needs.
 */
package com.dorrotra.kalium.logic.feature.backup

import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UserDatabase

class BackupScope internal constructor(
    private val userId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val userDatabase: UserDatabase,
    private val kaliumFileSystem: KaliumFileSystem
) {
    /**
     * Each getter builds a new use case on every read, so no use case keeps state between calls.
     * Only backup creation gets the client id provider and the file system.
     */
    val createBackup: CreateBackupUseCase get() = CreateBackupUseCase(userId, currentClientIdProvider, userDatabase, kaliumFileSystem)
    val createObfuscatedCopy: CreateObfuscatedCopyUseCase get() = CreateObfuscatedCopyUseCase()
    val restoreBackup: RestoreBackupUseCase get() = RestoreBackupUseCase(userId, userDatabase)
    val verifyBackup: VerifyBackupUseCase get() = VerifyBackupUseCase()
}
