/*
 * Sends changes to one group's settings to the backend, one request per method, each under the
 * conversation path that path() builds from the qualified id. Every call goes through
 * wrapKaliumResponse, so callers get a NetworkResponse rather than the raw HTTP response. Request
 * bodies are the small serializable classes declared here, plus
 * ChannelAddPermissionUpdateEvenDataEntity from the event DTOs, so the add-permission JSON sent
 * matches the shape the event stream carries. The class keeps no state besides the network client,
 * and its methods need no set order.
 */
package com.dorrotra.kalium.network.api.authenticated.conversation

import com.dorrotra.kalium.network.AuthenticatedNetworkClient
import com.dorrotra.kalium.network.api.authenticated.notification.ChannelAddPermissionUpdateEvenDataEntity
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.network.api.unauthenticated.login.PATH_API
import com.dorrotra.kalium.network.utils.NetworkResponse
import com.dorrotra.kalium.network.utils.wrapKaliumResponse
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of rename, written as {"name": ...}.
 */
@Serializable
data class ConversationRenameRequest(val name: String)

/**
 * The Kotlin property is users, but it is written under "qualified_users", so each member goes out
 * with both its id and its domain.
 */
@Serializable
data class AddConversationMembersRequest(@SerialName("qualified_users") val users: List<QualifiedIDDTO>)

/** How one may join a conversation ("invite", "code") and who ("team_member", "non_team_member", "guest", "service"). */
@Serializable
data class ConversationAccessRequest(val access: List<String>, @SerialName("access_role") val accessRole: List<String>)

/**
 * Body of generateGuestLink. Because null is also the default, whether a missing password is
 * written as null or left out depends on the Json instance's encodeDefaults setting.
 */
@Serializable
data class GenerateGuestLinkRequest(val password: String? = null)

/** A conversation's guest link. */
@Serializable
data class ConversationCodeDTO(val key: String, val code: String, val uri: String, @SerialName("has_password") val hasPassword: Boolean)

/**
 * There is no default here, so a null timer is still passed to the serializer. Under kotlinx's
 * default explicitNulls it is written as "message_timer": null.
 */
@Serializable
data class MessageTimerRequest(@SerialName("message_timer") val messageTimer: Long?)

/** A group's settings on the backend: its name, members, access, guest link, self-deleting timer and a channel's add permission. */
class ConversationSettingsApi(private val networkClient: AuthenticatedNetworkClient) {
    /**
     * Puts the domain first, then the id. For example, id "c1" on domain "example.com" gives
     * "api/v1/conversations/example.com/c1", and each method appends its own segment to this.
     */
    private fun path(conversationId: QualifiedIDDTO) = "$PATH_API/conversations/${conversationId.domain}/${conversationId.id}"

    /**
     * PUT to /name; the Unit result only reports whether the backend accepted the change.
     */
    suspend fun rename(conversationId: QualifiedIDDTO, name: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("${path(conversationId)}/name") { setBody(ConversationRenameRequest(name)) } }

    /**
     * POST to /members with the whole list in one request body; an empty list is sent as it is.
     */
    suspend fun addMembers(conversationId: QualifiedIDDTO, users: List<QualifiedIDDTO>): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.post("${path(conversationId)}/members") { setBody(AddConversationMembersRequest(users)) } }

    /**
     * DELETE of one member, addressed in the same domain-then-id order as the conversation path.
     */
    suspend fun removeMember(conversationId: QualifiedIDDTO, userId: QualifiedIDDTO): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.delete("${path(conversationId)}/members/${userId.domain}/${userId.id}") }

    /**
     * PUT to /access, sending the caller's request object unchanged.
     */
    suspend fun updateAccess(conversationId: QualifiedIDDTO, request: ConversationAccessRequest): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("${path(conversationId)}/access") { setBody(request) } }

    /**
     * POST to /code; the answer is the new link with its key, code, uri and whether it has a
     * password.
     */
    suspend fun generateGuestLink(conversationId: QualifiedIDDTO, password: String?): NetworkResponse<ConversationCodeDTO> =
        wrapKaliumResponse { networkClient.httpClient.post("${path(conversationId)}/code") { setBody(GenerateGuestLinkRequest(password)) } }

    /**
     * GET on the same /code path that generateGuestLink and revokeGuestLink use; it reads the link
     * as it stands.
     */
    suspend fun guestLink(conversationId: QualifiedIDDTO): NetworkResponse<ConversationCodeDTO> =
        wrapKaliumResponse { networkClient.httpClient.get("${path(conversationId)}/code") }

    /**
     * DELETE on /code, the path the link was created and read on.
     */
    suspend fun revokeGuestLink(conversationId: QualifiedIDDTO): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.delete("${path(conversationId)}/code") }

    /** Who may add members to a channel: "admins" or "everyone". */
    suspend fun updateAddPermission(conversationId: QualifiedIDDTO, addPermission: String): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("${path(conversationId)}/add-permission") { setBody(ChannelAddPermissionUpdateEvenDataEntity(addPermission)) } }

    /**
     * PUT to /message-timer; the value is passed through without any check on its range.
     */
    suspend fun updateMessageTimer(conversationId: QualifiedIDDTO, messageTimer: Long?): NetworkResponse<Unit> =
        wrapKaliumResponse { networkClient.httpClient.put("${path(conversationId)}/message-timer") { setBody(MessageTimerRequest(messageTimer)) } }
}
