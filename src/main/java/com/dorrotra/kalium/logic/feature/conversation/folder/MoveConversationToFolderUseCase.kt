/*
 * Moves a conversation between folders in the local store only.
 */
package com.dorrotra.kalium.logic.feature.conversation.folder

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationFoldersQueries

/** Files a conversation in another of the self user's folders, out of the one it was in. */
class MoveConversationToFolderUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    suspend operator fun invoke(conversationId: QualifiedID, folderId: String, previousFolderId: String?): Either<CoreFailure, Unit> =
        wrapStorageRequest {
            // Both steps share one transaction, so a failing insert undoes the delete.
            foldersQueries.transaction {
                // A null previousFolderId skips the removal, so the conversation is only added to
                // folderId and stays in any folder it was already in.
                previousFolderId?.let { foldersQueries.deleteLabeledConversation(conversationId.toDao(), it) }
                foldersQueries.insertLabeledConversation(conversationId.toDao(), folderId)
            }
        }
}
