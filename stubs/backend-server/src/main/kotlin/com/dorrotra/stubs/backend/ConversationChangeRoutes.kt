/*
 * STAND-IN for the messaging backend (see BackendServer.kt): conversations the account creates, and
 * the state it keeps for one.
 *   POST conversations                       {"name","qualified_users":[{"id","domain"}],"channel"?} -> the new group or
 *                                            channel (201), the account its admin, the others members; 404 for an
 *                                            unknown user
 *   POST conversations/one2one               {"qualified_user":{"id","domain"}} -> the two users' one-to-one
 *                                            conversation: the one they have (an accepted connection's), else a new one
 *                                            when they are of one team; 403 "not-connected" otherwise
 *   GET  conversations/channels?q=          {"channels":[{"id","domain","name"}]}: the channels whose name holds q that
 *                                            the account is no member of (and may join)
 *   POST conversations/{domain}/{id}/join    the account joins the channel as a member -> the channel; 404
 *                                            "no-conversation" for an unknown conversation or one that is no channel
 *   PUT  conversations/{domain}/{id}/self    {"otr_archived"?,"otr_muted_status"?} changes the account's member state; 404
 *                                            "no-conversation" when it is no member
 * A new conversation adds a "conversation.create" event for each member, joining a channel a
 * "conversation.member-join" event for each of its members, a member-state change a
 * "conversation.member-update" event for the account.
 */
package com.dorrotra.stubs.backend

import java.util.UUID
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

val conversationChangeRoutes = listOf(
    Route("POST", "conversations") {
        val request = json()
        val others = request["qualified_users"]?.jsonArray?.map { it.toKey() }.orEmpty()
        val conversation = state.newConversation(request.string("name"), "group", self, others)
        conversation.channel = request["channel"]?.jsonPrimitive?.boolean ?: false
        Reply(201, conversation.toJson(self))
    },
    Route("POST", "conversations/one2one") {
        val other = json()["qualified_user"]?.toKey() ?: throw Failure(400, "bad-request", "qualified_user is missing")
        val pair = setOf(self, other)
        val existing = state.conversations.values.firstOrNull { it.type == "one_to_one" && it.members.keys == pair }
        val team = state.users[self]?.teamId
        val conversation = when {
            existing != null -> existing
            team != null && state.users[other]?.teamId == team -> state.newConversation(null, "one_to_one", self, listOf(other))
            else -> throw Failure(403, "not-connected", "the users are not connected")
        }
        Reply(if (existing != null) 200 else 201, conversation.toJson(self))
    },
    Route("GET", "conversations/channels") {
        val query = query["q"].orEmpty().lowercase()
        val found = state.conversations.values.filter { it.channel && self !in it.members && query in it.name.orEmpty().lowercase() }
        Reply(200, json("channels" to found.map { json("id" to it.key.id, "domain" to it.key.domain, "name" to it.name) }))
    },
    Route("POST", "conversations/{domain}/{id}/join") {
        val key = QualifiedKey(path("domain"), path("id"))
        val channel = state.conversations[key]?.takeIf { it.channel } ?: throw Failure(404, "no-conversation", "no such channel")
        channel.members.getOrPut(self) { BackendState.Member("wire_member") }
        val joined = conversationEvent("conversation.member-join", key, "members" to json("user_ids" to listOf(self.id)))
        channel.members.keys.forEach { state.addEvent(it, joined) }
        Reply(200, channel.toJson(self))
    },
    Route("PUT", "conversations/{domain}/{id}/self") {
        val key = QualifiedKey(path("domain"), path("id"))
        val member = state.conversations[key]?.members?.get(self) ?: throw Failure(404, "no-conversation", "not a member of this conversation")
        val request = json()
        request["otr_archived"]?.let { member.archived = it.jsonPrimitive.boolean }
        request["otr_muted_status"]?.let { member.mutedStatus = it.jsonPrimitive.int }
        state.addEvent(self, conversationEvent("conversation.member-update", key, "state" to request))
        Reply(200)
    }
)

/** A new conversation of [type] that [creator] made with [others]; each member is told. */
private fun BackendState.newConversation(name: String?, type: String, creator: QualifiedKey, others: List<QualifiedKey>): BackendState.Conversation {
    others.forEach { if (it !in users) throw Failure(404, "not-found", "no such user: ${it.id}") }
    val conversation = BackendState.Conversation(QualifiedKey(domain, UUID.randomUUID().toString()), name, type, creator.id)
    conversation.members[creator] = BackendState.Member("wire_admin")
    others.forEach { conversation.members[it] = BackendState.Member("wire_member") }
    conversations[conversation.key] = conversation
    conversation.members.keys.forEach { addEvent(it, json("type" to "conversation.create", "data" to conversation.toJson(it))) }
    return conversation
}
