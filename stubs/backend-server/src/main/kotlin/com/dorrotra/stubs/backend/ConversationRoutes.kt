/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the account's conversations.
 *   GET conversations   {"conversations":[{"id","domain","name","type","creator","channel",
 *                       "members":{"self":{"id","domain","conversation_role","otr_archived","otr_muted_status"},
 *                       "others":[{"id","domain","conversation_role"}]}}]}, those the account is a member of
 *   POST conversations/{domain}/{id}/typing   {"status":"started"|"stopped"} adds a "conversation.typing" event for each
 *                                             other member; 404 "no-conversation" when the account is no member
 */
package com.dorrotra.stubs.backend

val conversationRoutes = listOf(
    Route("GET", "conversations") {
        val own = state.conversations.values.filter { self in it.members }
        Reply(200, json("conversations" to own.map { it.toJson(self) }))
    },
    Route("POST", "conversations/{domain}/{id}/typing") {
        val key = QualifiedKey(path("domain"), path("id"))
        val conversation = state.conversations[key]?.takeIf { self in it.members } ?: throw Failure(404, "no-conversation", "not a member of this conversation")
        val typing = json(
            "type" to "conversation.typing", "time" to state.now(), "conversationId" to key.id, "qualifiedConversationId" to key.toJson(),
            "from" to self.id, "qualifiedFrom" to self.toJson(), "data" to json("status" to required("status"))
        )
        conversation.members.keys.filter { it != self }.forEach { state.addEvent(it, typing) }
        Reply(200)
    }
)

fun BackendState.Conversation.toJson(self: QualifiedKey): kotlinx.serialization.json.JsonObject {
    val member = members.getValue(self)
    return json(
        "id" to key.id, "domain" to key.domain, "name" to name, "type" to type, "creator" to creator, "channel" to channel,
        "members" to json(
            "self" to json("id" to self.id, "domain" to self.domain, "conversation_role" to member.role,
                "otr_archived" to member.archived, "otr_muted_status" to member.mutedStatus),
            "others" to members.filterKeys { it != self }.map { (user, other) ->
                json("id" to user.id, "domain" to user.domain, "conversation_role" to other.role)
            }
        )
    )
}
