/*
 * Turns the two enum sets into a lowercase-string request for the backend, then writes the same
 * sets to the local conversation row. A failed request leaves the database untouched.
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
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationAccessRequest
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/**
 * Sets who may join a group ([accessRoles]) and how ([access]): on the backend, then in the
 * account's database; once guests may no longer join, its guest link is gone.
 */
class UpdateConversationAccessRoleUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    /**
     * Gives back the request's Left on failure; the local writes in map run only after the backend
     * accepted the change.
     */
    suspend operator fun invoke(
        conversationId: QualifiedID,
        accessRoles: Set<ConversationEntity.AccessRole>,
        access: Set<ConversationEntity.Access>
    ): Either<CoreFailure, Unit> =
        wrapApiRequest {
            // Each constant's name is lowercased, so a GUEST role is sent as "guest". Access modes
            // go first and roles second, and each list keeps the order of its set.
            api.updateAccess(conversationId.toApi(), ConversationAccessRequest(access.map { it.name.lowercase() }, accessRoles.map { it.name.lowercase() }))
        }.map {
            // Local storage gets the enum values themselves as lists, not the strings sent to the
            // backend.
            database.conversationsQueries.updateAccess(access.toList(), accessRoles.toList(), conversationId.toDao())
            // Without GUEST, the stored link is cleared and its password flag set to false; with
            // GUEST, the stored link is left as it was.
            if (ConversationEntity.AccessRole.GUEST !in accessRoles) database.conversationsQueries.updateGuestRoomLink(null, false, conversationId.toDao())
        }
}
