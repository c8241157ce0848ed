package com.dorrotra.kalium.logic.feature.conversation.folder

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationFoldersQueries
import com.dorrotra.kalium.persistence.dao.conversation.folder.ConversationFolderTypeEntity
import java.util.UUID

/**
 * Files a conversation in the favourites folder, which is made on first use. (The backend, which
 * keeps the account's folders, is not told yet.)
 */
class AddConversationToFavoritesUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    suspend operator fun invoke(conversationId: QualifiedID): Either<CoreFailure, Unit> = wrapStorageRequest {
        foldersQueries.transaction {
            val favoriteId = foldersQueries.getFavoriteFolder().executeAsOneOrNull()?.id
                ?: UUID.randomUUID().toString().also { foldersQueries.upsertFolder(it, "", ConversationFolderTypeEntity.FAVORITE) }
            foldersQueries.insertLabeledConversation(conversationId.toDao(), favoriteId)
        }
    }
}
