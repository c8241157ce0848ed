/*
 * Reads a group's guest link from the backend and overwrites the stored link with the answer.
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
import com.dorrotra.kalium.common.functional.fold

/** Takes a group's guest link from the backend into the account's database (none when the backend has none). */
class SyncConversationCodeUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * Returns nothing, so callers cannot tell whether the backend answered; one of the two
     * database writes runs either way.
     */
    suspend operator fun invoke(conversationId: QualifiedID) {
        // The first branch runs on any failure of the request, a network error included, and
        // clears the stored link and its password flag; the second stores the returned uri and
        // whether the link has a password.
        wrapApiRequest { api.guestLink(conversationId.toApi()) }.fold(
            { database.conversationsQueries.updateGuestRoomLink(null, false, conversationId.toDao()) },
            { database.conversationsQueries.updateGuestRoomLink(it.uri, it.hasPassword, conversationId.toDao()) }
        )
    }
}
