/*
 * STAND-IN for the messaging backend (see BackendServer.kt): a group's settings, changed by a member.
 *   PUT    conversations/{domain}/{id}/name                 {"name"} renames the group
 *   POST   conversations/{domain}/{id}/members              {"qualified_users":[{"id","domain"}]} adds them as members
 *                                                          -> the conversation; 404 for an unknown user
 *   DELETE conversations/{domain}/{id}/members/{udomain}/{uid} removes the member (the account itself: it leaves)
 *   PUT    conversations/{domain}/{id}/access               {"access":[...],"access_role":[...]} who may join and how
 *   POST   conversations/{domain}/{id}/code                 {"password"?} a new guest link -> {"key","code","uri",
 *                                                          "has_password"}; 403 "access-denied" while guests may not join
 *   GET    conversations/{domain}/{id}/code                 the guest link, 404 "no-conversation-code" when there is none
 *   DELETE conversations/{domain}/{id}/code                 revokes the guest link
 *   PUT    conversations/{domain}/{id}/message-timer        {"message_timer": milliseconds | null} the self-deleting timer
 *   PUT    conversations/{domain}/{id}/add-permission       {"add_permission": "admins" | "everyone"} who may add a channel's members
 * Each call needs the account to be a member (404 "no-conversation" otherwise); each change adds an
 * event ("conversation.rename", "conversation.member-join", "conversation.member-leave",
 * "conversation.access-update", "conversation.code-update", "conversation.code-delete",
 * "conversation.message-timer-update", "conversation.channel-add-permission-update") for the members.
 */
package com.dorrotra.stubs.backend

import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/** What a group keeps beside its members: who may join and how, its guest link and its message timer. */
class ConversationSettings {
    var access: List<String> = listOf("invite", "code")
    var accessRoles: List<String> = listOf("team_member", "non_team_member", "guest", "service")
    var code: JsonObject? = null
    var messageTimer: Long? = null
    var addPermission = "everyone"
}

val conversationSettingsRoutes = listOf(
    Route("PUT", "conversations/{domain}/{id}/name") {
        val conversation = memberOf()
        conversation.name = required("name")
        tell(conversation, "conversation.rename", "data" to json("name" to conversation.name))
        Reply(200)
    },
    Route("POST", "conversations/{domain}/{id}/members") {
        val conversation = memberOf()
        val users = json()["qualified_users"]?.jsonArray?.map { it.toKey() }.orEmpty()
        users.forEach { if (it !in state.users) throw Failure(404, "not-found", "no such user: ${it.id}") }
        users.forEach { conversation.members.getOrPut(it) { BackendState.Member("wire_member") } }
        tell(conversation, "conversation.member-join", "members" to json("user_ids" to users.map { it.id }))
        Reply(200, conversation.toJson(self))
    },
    Route("DELETE", "conversations/{domain}/{id}/members/{udomain}/{uid}") {
        val conversation = memberOf()
        val user = QualifiedKey(path("udomain"), path("uid"))
        tell(conversation, "conversation.member-leave", "data" to json("qualified_user_ids" to listOf(user.toJson())))
        conversation.members.remove(user)
        Reply(200)
    },
    Route("PUT", "conversations/{domain}/{id}/access") {
        val conversation = memberOf()
        val request = json()
        state.settingsOf(conversation).apply {
            access = request["access"]!!.jsonArray.map { it.jsonPrimitive.content }
            accessRoles = request["access_role"]!!.jsonArray.map { it.jsonPrimitive.content }
            if ("guest" !in accessRoles) code = null
        }
        tell(conversation, "conversation.access-update", "data" to json("access" to request["access"], "access_role_v2" to request["access_role"]))
        Reply(200)
    },
    Route("POST", "conversations/{domain}/{id}/code") {
        val conversation = memberOf()
        val settings = state.settingsOf(conversation)
        if ("guest" !in settings.accessRoles) throw Failure(403, "access-denied", "guests may not join this conversation")
        val key = UUID.randomUUID().toString()
        val code = UUID.randomUUID().toString().take(8)
        val password = json().string("password")
        settings.code = json("key" to key, "code" to code, "uri" to "https://${state.domain}/conversation-join/?key=$key&code=$code",
            "has_password" to (password != null))
        tell(conversation, "conversation.code-update", "data" to settings.code)
        Reply(201, settings.code)
    },
    Route("GET", "conversations/{domain}/{id}/code") {
        val code = state.settingsOf(memberOf()).code ?: throw Failure(404, "no-conversation-code", "the conversation has no guest link")
        Reply(200, code)
    },
    Route("DELETE", "conversations/{domain}/{id}/code") {
        val conversation = memberOf()
        state.settingsOf(conversation).code = null
        tell(conversation, "conversation.code-delete", "data" to JsonObject(emptyMap()))
        Reply(200)
    },
    Route("PUT", "conversations/{domain}/{id}/message-timer") {
        val conversation = memberOf()
        val timer = json()["message_timer"]?.takeIf { it !is JsonNull }?.jsonPrimitive?.long
        state.settingsOf(conversation).messageTimer = timer
        tell(conversation, "conversation.message-timer-update", "messageTimer" to timer)
        Reply(200)
    },
    Route("PUT", "conversations/{domain}/{id}/add-permission") {
        val conversation = memberOf()
        state.settingsOf(conversation).addPermission = required("add_permission")
        tell(conversation, "conversation.channel-add-permission-update", "data" to json("add_permission" to state.settingsOf(conversation).addPermission))
        Reply(200)
    }
)

/** The conversation of the path, of which the account is a member. */
private fun Call.memberOf(): BackendState.Conversation =
    state.conversations[QualifiedKey(path("domain"), path("id"))]?.takeIf { self in it.members }
        ?: throw Failure(404, "no-conversation", "not a member of this conversation")

private fun BackendState.settingsOf(conversation: BackendState.Conversation) = conversationSettings.getOrPut(conversation.key) { ConversationSettings() }

/** An event of [type] with [content] for each member of the conversation. */
private fun Call.tell(conversation: BackendState.Conversation, type: String, content: Pair<String, Any?>) {
    val event = conversationEvent(type, conversation.key, content)
    conversation.members.keys.forEach { state.addEvent(it, event) }
}

/** An event of [type] that the account made in the conversation [key], with [content] under the key its type names. */
fun Call.conversationEvent(type: String, key: QualifiedKey, content: Pair<String, Any?>): JsonObject = state.now().let { time ->
    json(
        "type" to type, "conversationId" to key.id, "qualifiedConversationId" to key.toJson(), "from" to self.id, "senderUserId" to self.toJson(),
        "time" to time, "timestamp" to time, content
    )
}
