package com.dorrotra.kalium.logic.feature.conversation.channels

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.logic.data.conversation.qualifiedId
import com.dorrotra.kalium.logic.data.conversation.storeConversation
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationApi
import com.dorrotra.kalium.persistence.UserDatabase

/** A public channel the self user may join. */
data class PublicChannel(val id: QualifiedID, val name: String)

/** The public channels whose name holds the query that the self user is no member of, as the backend finds them. */
class SearchPublicChannelsUseCase internal constructor(private val conversationApi: ConversationApi) {
    suspend operator fun invoke(query: String): Either<CoreFailure, List<PublicChannel>> =
        wrapApiRequest { conversationApi.searchChannels(query.trim()) }
            .map { found -> found.channels.map { PublicChannel(QualifiedID(it.id, it.domain), it.name.orEmpty()) } }
}

/** The self user joins a public channel on the backend; the channel is stored with its members. Returns its id. */
class JoinPublicChannelUseCase internal constructor(private val database: UserDatabase, private val conversationApi: ConversationApi) {
    suspend operator fun invoke(channelId: QualifiedID): Either<CoreFailure, QualifiedID> =
        wrapApiRequest { conversationApi.joinChannel(channelId.toApi()) }
            .flatMap { channel -> wrapStorageRequest { database.transaction { database.storeConversation(channel) }; channel.qualifiedId.toModel() } }
}
