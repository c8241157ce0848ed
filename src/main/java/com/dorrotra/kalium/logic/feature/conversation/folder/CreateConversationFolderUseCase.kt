/*
 * Creates a USER folder locally under a fresh random id and returns it.
 */
package com.dorrotra.kalium.logic.feature.conversation.folder

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ConversationFolder
import com.dorrotra.kalium.logic.data.conversation.FolderType
import com.dorrotra.kalium.persistence.ConversationFoldersQueries
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import java.util.UUID

/** Makes a new folder of the self user's, with a new id. (The backend is not told yet.) */
class CreateConversationFolderUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    /**
     * A storage failure comes back as a Left, and the generated folder is dropped.
     */
    suspend operator fun invoke(folderName: String): Either<CoreFailure, ConversationFolder> = wrapStorageRequest {
        // Each call generates a new UUID string, so two folders with the same name are still
        // separate folders.
        ConversationFolder(UUID.randomUUID().toString(), folderName, FolderType.USER).also {
            // The folder is stored with the USER type, and also returns the same object that was
            // written.
            foldersQueries.upsertFolder(it.id, it.name, ConversationFolderTypeEntity.USER)
        }
    }
}
