/*
 * Removes a conversation's link to the favourites folder, locally only.
 */
package com.dorrotra.kalium.logic.feature.conversation.folder

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationFoldersQueries

/** Takes a conversation out of the favourites folder. */
class RemoveConversationFromFavoritesUseCase internal constructor(private val foldersQueries: ConversationFoldersQueries) {
    suspend operator fun invoke(conversationId: QualifiedID): Either<CoreFailure, Unit> = wrapStorageRequest {
        // With no favourites folder stored yet, nothing is deleted and the call still succeeds.
        foldersQueries.getFavoriteFolder().executeAsOneOrNull()?.let {
            foldersQueries.deleteLabeledConversation(conversationId.toDao(), it.id)
        }
        // The block ends in Unit whether or not the let ran, matching the declared result.
        Unit
    }
}
