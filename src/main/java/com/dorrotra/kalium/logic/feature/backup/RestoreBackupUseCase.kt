/*
 * Restores an encrypted backup into this account's database after a chain of checks: header and
 * version, password, decoding and matching user id, each with its own failure. Only when all of
 * them pass are users, unknown conversations and text messages written, inside one database
 * transaction.
 */
package com.dorrotra.kalium.logic.feature.backup

import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity
import com.dorrotra.kalium.protobuf.backup.BackupData
import com.dorrotra.kalium.protobuf.backup.ExportedMessage
import com.dorrotra.kalium.protobuf.backup.ExportedQualifiedId
import com.dorrotra.kalium.protobuf.decodeFromByteArray
import java.io.File
import kotlinx.datetime.Instant

/**
 * Restores a backup of this account into its database: what is missing of its users, conversations
 * and text messages is added, what is there stays as it is.
 */
class RestoreBackupUseCase internal constructor(
    private val userId: QualifiedID,
    private val userDatabase: UserDatabase
) {
    suspend operator fun invoke(backupFile: File, password: String): RestoreBackupResult {
        // Both a file that is not a backup and a backup of another format version end here as
        // IncompatibleBackup, before any decryption.
        if (VerifyBackupUseCase()(backupFile) != VerifyBackupResult.Success) return RestoreBackupResult.Failure.IncompatibleBackup
        // BackupFile.read returns null on any authentication failure of the cipher, so an altered
        // file is also reported as InvalidPassword.
        val bytes = BackupFile.read(backupFile, password) ?: return RestoreBackupResult.Failure.InvalidPassword
        val data = runCatching { BackupData.decodeFromByteArray(bytes) }.getOrElse { return RestoreBackupResult.Failure.IncompatibleBackup }
        // The backup must belong to this account. The check runs before any write, so a backup of
        // another account changes nothing.
        if (data.info.userId.toEntity() != QualifiedIDEntity(userId.value, userId.domain)) return RestoreBackupResult.Failure.InvalidUserId
        // Because everything runs inside one transaction, an exception thrown by any insert rolls
        // back every row written so far.
        userDatabase.transaction {
            data.users.forEach {
                // Users get fixed defaults, such as not connected and standard type, and are
                // ignored when the id already exists, so stored users keep their data.
                userDatabase.usersQueries.insertOrIgnoreUser(
                    it.id.toEntity(), it.name, it.handle, null, null, 0, null, ConnectionEntity.State.NOT_CONNECTED, null, null,
                    UserTypeEntity.STANDARD, null, false, true, null, null
                )
            }
            // Existing conversation ids are read once, and only backup conversations missing from
            // that set are inserted, so stored conversations keep their settings.
            val known = userDatabase.conversationsQueries.selectAllConversations().executeAsList().map { it.qualified_id }.toSet()
            data.conversations.filter { it.id.toEntity() !in known }.forEach { restoreConversation(it.id.toEntity(), it.name) }
            data.messages.forEach { restoreMessage(it) }
        }
        return RestoreBackupResult.Success
    }

    private fun restoreConversation(id: QualifiedIDEntity, name: String) {
        // Restored conversations are group, Proteus and established, are created by this account,
        // and have every timestamp set to epoch zero.
        val epoch = Instant.fromEpochMilliseconds(0)
        userDatabase.conversationsQueries.insertConversation(
            id, name, ConversationEntity.Type.GROUP, null, null, ConversationEntity.GroupState.ESTABLISHED, 0,
            ConversationEntity.Protocol.PROTEUS, ConversationEntity.MutedStatus.ALL_ALLOWED, 0, userId.value, epoch, null,
            emptyList(), emptyList(), epoch, epoch, ConversationEntity.CipherSuite.UNKNOWN, ConversationEntity.ReceiptMode.DISABLED,
            null, null, true, false, null, false, null, null, null
        )
    }

    private fun restoreMessage(message: ExportedMessage) {
        // Any content other than text is skipped, as is text whose value or content is null.
        val text = (message.content as? ExportedMessage.Content.Text)?.value?.content ?: return
        val conversationId = message.conversationId.toEntity()
        userDatabase.messagesQueries.insertOrIgnoreMessage(
            message.id, MessageEntity.ContentType.TEXT, conversationId, Instant.fromEpochMilliseconds(message.timeIso),
            message.senderUserId.toEntity(), message.senderClientId, MessageEntity.Status.READ, null, MessageEntity.Visibility.VISIBLE,
            false, null, null
        )
        userDatabase.messagesQueries.insertMessageTextContent(message.id, conversationId, text, null, null)
    }

    private fun ExportedQualifiedId.toEntity() = QualifiedIDEntity(value, domain)
}

sealed interface RestoreBackupResult {
    data object Success : RestoreBackupResult
    sealed interface Failure : RestoreBackupResult {
        data object InvalidPassword : Failure
        data object InvalidUserId : Failure
        data object IncompatibleBackup : Failure
    }
}
