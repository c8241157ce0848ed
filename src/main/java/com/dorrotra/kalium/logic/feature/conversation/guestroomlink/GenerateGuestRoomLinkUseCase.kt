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

/** Makes a new guest link of a group, asking for [password] when one is given: on the backend, then kept in the account's database. */
class GenerateGuestRoomLinkUseCase internal constructor(private val api: ConversationSettingsApi, private val database: UserDatabase) {
    suspend operator fun invoke(conversationId: QualifiedID, password: String?): Either<CoreFailure, Unit> =
        wrapApiRequest { api.generateGuestLink(conversationId.toApi(), password) }.map {
            database.conversationsQueries.updateGuestRoomLink(it.uri, it.hasPassword, conversationId.toDao())
        }
}
