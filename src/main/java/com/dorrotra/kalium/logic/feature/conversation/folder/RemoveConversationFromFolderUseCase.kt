/*
 * Deletes the stored link between one conversation and one folder, reporting storage errors as a
 * Left.
 */
package com.dorrotra.kalium.logic.feature.conversation.folder

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationFoldersQueries

/** Takes a conversation out of one of the self user's folders. */
class RemoveConversationFromFolderUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    /**
     * Only the given folderId is touched, so the conversation stays in any other folder,
     * favourites included.
     */
    suspend operator fun invoke(conversationId: QualifiedID, folderId: String): Either<CoreFailure, Unit> =
        wrapStorageRequest { foldersQueries.deleteLabeledConversation(conversationId.toDao(), folderId) }
}
