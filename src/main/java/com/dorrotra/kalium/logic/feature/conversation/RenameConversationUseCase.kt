/*
 * Renames a conversation on the backend and writes the new name locally only after the backend
 * call succeeds.
 */
package com.dorrotra.kalium.logic.feature.conversation

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.UserDatabase
import kotlinx.datetime.Clock

/** Renames a group: on the backend, then in the account's database. */
class RenameConversationUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * A failed rename request comes back as the Left from wrapApiRequest, and map then skips the
     * database write, so the old name stays stored.
     */
    suspend operator fun invoke(conversationId: QualifiedID, conversationName: String): Either<CoreFailure, Unit> =
        wrapApiRequest { api.rename(conversationId.toApi(), conversationName) }.map {
            // The timestamp is this device's clock at the moment of the local write, not a time
            // taken from the backend's reply.
            database.conversationsQueries.updateConversationName(conversationName, Clock.System.now(), conversationId.toDao())
        }
}
