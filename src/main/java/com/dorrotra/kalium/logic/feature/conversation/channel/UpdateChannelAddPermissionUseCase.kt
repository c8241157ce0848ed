/*
 * Sends a channel's add-permission to the backend as a lowercase name and, after success, stores
 * it locally as the matching database enum.
 */
package com.dorrotra.kalium.logic.feature.conversation.channel

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.conversation.ChannelAddPermission
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationSettingsApi
import com.dorrotra.kalium.persistence.ConversationsQueries
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

/** Sets who may add members to a channel: on the backend, then in the account's database. */
class UpdateChannelAddPermissionUseCase internal constructor(
    private val api: ConversationSettingsApi,
    private val conversationsQueries: ConversationsQueries
) {
    /**
     * The result is a Left if either the request or the storage write fails, and the write runs
     * only after the request succeeds.
     */
    suspend operator fun invoke(conversationId: QualifiedID, channelAddPermission: ChannelAddPermission): Either<CoreFailure, Unit> =
        wrapApiRequest { api.updateAddPermission(conversationId.toApi(), channelAddPermission.name.lowercase()) }.flatMap {
            // wrapStorageRequest reports a database error as a Left instead of letting it
            // propagate.
            wrapStorageRequest {
                // The constant is matched by name, so the domain and entity enums must share
                // constant names; valueOf throws for a name the entity enum lacks.
                conversationsQueries.updateChannelAddPermission(ConversationEntity.ChannelAddPermission.valueOf(channelAddPermission.name), conversationId.toDao())
            }
        }
}
