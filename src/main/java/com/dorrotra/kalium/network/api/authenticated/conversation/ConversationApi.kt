package com.dorrotra.kalium.network.api.authenticated.conversation

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.api.authenticated.notification.ConversationTypingEventDTO
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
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
    val members: ConversationMembersDTO,
    val channel: Boolean = false
)

@Serializable
data class ConversationListDTO(val conversations: List<ConversationDTO>)

/** A new group (or channel) of the signed-in user's with [qualifiedUsers] as its other members. */
@Serializable
data class CreateConversationRequest(
    val name: String?,
    @SerialName("qualified_users") val qualifiedUsers: List<QualifiedIDDTO>,
    val channel: Boolean = false
)

@Serializable
private data class OneToOneRequest(@SerialName("qualified_user") val qualifiedUser: QualifiedIDDTO)

/** What the signed-in user keeps for a conversation: archived, and what it is notified of; null leaves it as it is. */
@Serializable
data class MemberStateRequest(
    @SerialName("otr_archived") val otrArchived: Boolean? = null,
    @SerialName("otr_muted_status") val otrMutedStatus: Int? = null
)

/** A channel the signed-in user may join. */
@Serializable
data class ChannelDTO(val id: String, val domain: String, val name: String? = null)

@Serializable
data class ChannelListDTO(val channels: List<ChannelDTO>)

/** The conversations of the signed-in account: listed, created, and the state it keeps for each. */
class ConversationApi(private val networkClient: AuthenticatedNetworkClient) {
    suspend fun fetchConversations(): NetworkResponse<ConversationListDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/conversations") }

    suspend fun createConversation(request: CreateConversationRequest): NetworkResponse<ConversationDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/conversations") { setBody(request) } }

    /** The one-to-one conversation of the signed-in user with [userId]'s user, made when they may have one and have none. */
    suspend fun getOrCreateOneToOne(userId: QualifiedIDDTO): NetworkResponse<ConversationDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/conversations/one2one") { setBody(OneToOneRequest(userId)) } }

    /** The channels whose name holds [query] that the signed-in user may join. */
    suspend fun searchChannels(query: String): NetworkResponse<ChannelListDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("$PATH_API/conversations/channels") { parameter("q", query) } }

    suspend fun joinChannel(channelId: QualifiedIDDTO): NetworkResponse<ConversationDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("$PATH_API/conversations/${channelId.domain}/${channelId.id}/join") }

    suspend fun updateMemberState(conversationId: QualifiedIDDTO, state: MemberStateRequest): NetworkResponse<Unit> =
        wrapKaliumResponse {
            networkClient.httpClient.put("$PATH_API/conversations/${conversationId.domain}/${conversationId.id}/self") { setBody(state) }
        }

    /** Tells the conversation's other members that the signed-in user started ([isTyping]) or stopped typing. */
    suspend fun sendTypingStatus(conversationId: QualifiedIDDTO, isTyping: Boolean): NetworkResponse<Unit> =
        wrapKaliumResponse {
            networkClient.httpClient.post("$PATH_API/conversations/${conversationId.domain}/${conversationId.id}/typing") {
                setBody(ConversationTypingEventDTO(if (isTyping) ConversationTypingEventDTO.STARTED else ConversationTypingEventDTO.STOPPED))
            }
        }
}
