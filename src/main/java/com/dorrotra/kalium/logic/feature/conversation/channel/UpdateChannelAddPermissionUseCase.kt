package com.dorrotra.kalium.logic.feature.conversation.channel

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.conversation.ChannelAddPermission
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.persistence.ConversationsQueries
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/** Sets who may add members to a channel, in the account's database. (The backend is not told yet.) */
class UpdateChannelAddPermissionUseCase internal constructor(private val conversationsQueries: ConversationsQueries) {
    suspend operator fun invoke(conversationId: QualifiedID, channelAddPermission: ChannelAddPermission): Either<CoreFailure, Unit> =
        wrapStorageRequest {
            conversationsQueries.updateChannelAddPermission(ConversationEntity.ChannelAddPermission.valueOf(channelAddPermission.name), conversationId.toDao())
        }
}
