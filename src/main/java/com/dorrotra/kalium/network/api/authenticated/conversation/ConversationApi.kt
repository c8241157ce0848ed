package com.dorrotra.kalium.network.api.authenticated.conversation

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.get
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A member of a conversation; for the signed-in user, with the state it keeps for the conversation. */
@Serializable
data class ConversationMemberDTO(
    val id: String,
    val domain: String,
    @SerialName("conversation_role") val conversationRole: String,
    @SerialName("otr_archived") val otrArchived: Boolean = false,
    @SerialName("otr_muted_status") val otrMutedStatus: Int = 0
)

@Serializable
data class ConversationMembersDTO(val self: ConversationMemberDTO, val others: List<ConversationMemberDTO>)

/** A conversation: "group" or "one_to_one", with its members. */
@Serializable
data class ConversationDTO(
    val id: String,
    val domain: String,
    val name: String? = null,
    val type: String,
    val creator: String,
    val members: ConversationMembersDTO
)

@Serializable
data class ConversationListDTO(val conversations: List<ConversationDTO>)

/** The conversations of the signed-in account. */
class ConversationApi(private val networkClient: AuthenticatedNetworkClient) {
    suspend fun fetchConversations(): NetworkResponse<ConversationListDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/conversations") }
}
