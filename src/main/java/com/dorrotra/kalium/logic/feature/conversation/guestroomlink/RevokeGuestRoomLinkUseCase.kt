/*
 * Revokes a group's guest link on the backend and then clears the stored copy.
 */
package com.dorrotra.kalium.logic.feature.conversation.guestroomlink

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.UserDatabase

/** Revokes a group's guest link: on the backend, then in the account's database. */
class RevokeGuestRoomLinkUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * A failed revoke returns its Left, and the stored link stays as it was.
     */
    suspend operator fun invoke(conversationId: QualifiedID): Either<CoreFailure, Unit> =
        wrapApiRequest { api.revokeGuestLink(conversationId.toApi()) }.map {
            // Clears the link and sets the password flag to false, the same state that is stored
            // when the backend reports no link.
            database.conversationsQueries.updateGuestRoomLink(null, false, conversationId.toDao())
        }
}
