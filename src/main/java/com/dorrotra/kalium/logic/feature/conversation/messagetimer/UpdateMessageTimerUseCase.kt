/*
 * Sends a group's self-deleting message timer to the backend and, on success, stores the same
 * value locally.
 */
package com.dorrotra.kalium.logic.feature.conversation.messagetimer

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.UserDatabase

/** Sets the time after which a group's messages delete themselves ([messageTimer] milliseconds; null: never): on the backend, then here. */
class UpdateMessageTimerUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * A failed request returns its Left and leaves the stored timer unchanged.
     */
    suspend operator fun invoke(conversationId: QualifiedID, messageTimer: Long?): Either<CoreFailure, Unit> =
        wrapApiRequest { api.updateMessageTimer(conversationId.toApi(), messageTimer) }.map {
            // The same value is stored, null included, so passing null clears the timer locally as
            // well.
            database.conversationsQueries.updateMessageTimer(messageTimer, conversationId.toDao())
        }
}
