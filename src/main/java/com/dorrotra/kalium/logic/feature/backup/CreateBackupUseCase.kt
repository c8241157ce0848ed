/*
 * Exports the account's data into an encrypted backup file. It reads conversations, their text
 * messages and users from the database, maps them to the protobuf BackupData, encodes it, and
 * hands the bytes and the password to BackupFile.write. The current client id must be known first,
 * and every thrown exception ends as a Failure instead of escaping.
 */
package com.dorrotra.kalium.logic.feature.backup

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.clientPlatform
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.protobuf.backup.BackupData
import com.dorrotra.kalium.protobuf.backup.BackupInfo
import com.dorrotra.kalium.protobuf.backup.ExportUser
import com.dorrotra.kalium.protobuf.backup.ExportedConversation
import com.dorrotra.kalium.protobuf.backup.ExportedMessage
import com.dorrotra.kalium.protobuf.backup.ExportedQualifiedId
import com.dorrotra.kalium.protobuf.backup.ExportedText
import com.dorrotra.kalium.protobuf.encodeToByteArray
import java.io.File

/**
 * Writes the account's conversations, their text messages and the users who appear in them into
 * a backup file (BackupData, encrypted with [invoke]'s password) in the account's cache folder.
 */
class CreateBackupUseCase internal constructor(
    private val userId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val userDatabase: UserDatabase,
    private val kaliumFileSystem: KaliumFileSystem,
    private val currentTime: () -> Long = System::currentTimeMillis
) {
    suspend operator fun invoke(password: String): CreateBackupResult = try {
        // Without a client id the use case returns that failure at once, before any query runs.
        val clientId = when (val id = currentClientIdProvider()) {
            is Either.Right -> id.value.value
            is Either.Left -> return CreateBackupResult.Failure(id.value)
        }
        val conversations = userDatabase.conversationsQueries.selectAllConversations().executeAsList()
        // Messages are queried per conversation with every Visibility entry, and then only TEXT
        // ones are kept; no other content type reaches the backup.
        val messages = conversations.flatMap { conversation ->
            userDatabase.messagesQueries.selectByConversationIdAndVisibility(
                conversation.qualified_id, MessageEntity.Visibility.entries, Long.MAX_VALUE, 0
            ).executeAsList().filter { it.contentType == MessageEntity.ContentType.TEXT }
        }
        // Every row of the users table is exported, not only the senders of the exported messages.
        val users = userDatabase.usersQueries.selectAllUsers().executeAsList()
        // One timestamp serves both as the backup's creation time and in the file name, so the two
        // always agree.
        val now = currentTime()
        val data = BackupData(
            info = BackupInfo(clientPlatform, BackupFile.VERSION.toString(), userId.toExported(), now, clientId),
            conversations = conversations.map { ExportedConversation(it.qualified_id.toExported(), it.name.orEmpty()) },
            messages = messages.map {
                // Null text, sender client id and names become empty strings. timeIso is filled
                // with the message date in epoch milliseconds.
                ExportedMessage(
                    id = it.id,
                    timeIso = it.date.toEpochMilliseconds(),
                    senderUserId = it.senderUserId.toExported(),
                    senderClientId = it.senderClientId.orEmpty(),
                    conversationId = it.conversationId.toExported(),
                    content = ExportedMessage.Content.Text(ExportedText(it.text.orEmpty()))
                )
            },
            users = users.map { ExportUser(it.qualified_id.toExported(), it.name.orEmpty(), it.handle.orEmpty()) }
        )
        // With a userId value of "u1" and now equal to 1000, the file is named
        // "backup-u1-1000.dbk" under the file system's temp path.
        val file = File(kaliumFileSystem.tempFilePath("backup-${userId.value}-$now.$BACKUP_FILE_EXTENSION"))
        BackupFile.write(file, data.encodeToByteArray(), password)
        CreateBackupResult.Success(file)
    } catch (e: Exception) {
        // Any exception from the queries, the encoding or the file writing is wrapped as
        // CoreFailure.Unknown.
        CreateBackupResult.Failure(CoreFailure.Unknown(e))
    }

    companion object {
        const val BACKUP_FILE_EXTENSION = "dbk"
    }
}

sealed interface CreateBackupResult {
    data class Success(val backupFile: File) : CreateBackupResult
    data class Failure(val coreFailure: CoreFailure) : CreateBackupResult
}

/**
 * Both id types map to the same exported pair of value and domain, which RestoreBackupUseCase
 * turns back into entities.
 */
internal fun QualifiedID.toExported() = ExportedQualifiedId(value, domain)
internal fun QualifiedIDEntity.toExported() = ExportedQualifiedId(value, domain)
