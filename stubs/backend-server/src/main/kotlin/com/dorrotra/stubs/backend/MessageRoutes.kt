/*
 * STAND-IN for the messaging backend (see BackendServer.kt): messages posted to conversations, and the
 * prekeys senders open sessions with.
 *   POST conversations/{domain}/{id}/proteus/messages   a protobuf QualifiedNewOtrMessage, kept as sent; when it
 *                                                       leaves out a client of a member of a known
 *                                                       conversation (the sender's own client aside) and does
 *                                                       not ask to ignore_all missing ones, 412 with
 *                                                       {"missing":{domain:{user:[client]}}} and nothing is
 *                                                       delivered; else each recipient client's payload becomes
 *                                                       a "conversation.new-message" event for that client
 *   POST users/list-prekeys                             {domain:{user:[client]}} -> {domain:{user:{client:{"id","key"}}}},
 *                                                       a prekey of each client (each used once, then its last one)
 */
package com.dorrotra.stubs.backend

import java.nio.ByteBuffer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.util.Base64
import java.util.UUID

val messageRoutes = listOf(
    Route("POST", "conversations/{domain}/{id}/proteus/messages") {
        val conversation = QualifiedKey(path("domain"), path("id"))
        val time = state.now()
        val message = protobufFields(body)
        val sender = clientOf(message.nested(1).single())
        // recipients: per domain (1) its user entries (2), each a user (1) and client entries (2) of a client (1) and a payload (2)
        val payloads = message.nested(2).flatMap { domainEntry ->
            val domain = (domainEntry[1]?.single() as? ByteArray)?.decodeToString() ?: throw Failure(400, "bad-request", "a recipient has no domain")
            domainEntry.nested(2).flatMap { userEntry ->
                val user = QualifiedKey(domain, uuidOf(userEntry.nested(1).single()))
                userEntry.nested(2).map { clientEntry ->
                    val payload = clientEntry[2]?.single() as? ByteArray ?: throw Failure(400, "bad-request", "a client entry has no payload")
                    (user to clientOf(clientEntry.nested(1).single())) to payload
                }
            }
        }.toMap()
        val missing = state.conversations[conversation]?.members?.keys.orEmpty()
            // a client without prekeys (a seeded one that never registered keys) can have no session, so it is not missed
            .flatMap { user -> state.clientsOf(user).filter { it.prekeys.isNotEmpty() || it.lastPrekey != null }.map { user to it.id } }
            .filter { it !in payloads && it != (self to sender) }
        if (missing.isNotEmpty() && message[IGNORE_ALL] == null) return@Route mismatch(missing)
        state.sent.add(BackendServer.SentMessage(conversation.domain, conversation.id, body))
        payloads.forEach { (recipient, payload) ->
            state.addEvent(recipient.first, json(
                "type" to "conversation.new-message", "time" to time, "eventTimestamp" to time,
                "conversationId" to conversation.id, "qualifiedConversationId" to conversation.toJson(),
                "from" to self.id, "senderUserId" to self.toJson(),
                "data" to json("sender" to sender, "recipient" to recipient.second, "text" to Base64.getEncoder().encodeToString(payload))
            ), recipient.second)
        }
        Reply(201, json("time" to time))
    },
    Route("POST", "users/list-prekeys") {
        val request = json()
        Reply(200, JsonObject(request.mapValues { (domain, users) ->
            JsonObject(users.jsonObject.mapValues { (user, clients) ->
                val owned = state.clientsOf(QualifiedKey(domain, user))
                JsonObject(clients.jsonArray.mapNotNull { it.jsonPrimitive.content }.mapNotNull { id ->
                    val client = owned.firstOrNull { it.id == id } ?: return@mapNotNull null
                    id to (client.prekeys.removeFirstOrNull() ?: client.lastPrekey ?: return@mapNotNull null)
                }.toMap())
            })
        }))
    }
)

/** The answer to a message that leaves out clients of the conversation's members: 412 with them, by domain and user. */
private fun Call.mismatch(missing: List<Pair<QualifiedKey, String>>) = Reply(412, json("time" to state.now(), "missing" to JsonObject(
    missing.groupBy { it.first.domain }.mapValues { (_, byDomain) ->
        JsonObject(byDomain.groupBy { it.first.id }.mapValues { (_, clients) -> JsonArray(clients.map { JsonPrimitive(it.second) }) })
    }
)))

/** QualifiedNewOtrMessage's field of the ignore_all client mismatch strategy. */
private const val IGNORE_ALL = 8

/** A protobuf message's fields by number: varints as Long, length-delimited values as bytes. */
private typealias Fields = Map<Int, List<Any>>

private fun protobufFields(bytes: ByteArray): Fields = try {
    val fields = HashMap<Int, MutableList<Any>>()
    var at = 0
    fun varint(): Long {
        var value = 0L
        var shift = 0
        while (true) {
            val byte = bytes[at++].toInt()
            value = value or ((byte and 0x7f).toLong() shl shift)
            if (byte and 0x80 == 0) return value
            shift += 7
        }
    }
    while (at < bytes.size) {
        val key = varint()
        val value: Any = when ((key and 7).toInt()) {
            0 -> varint()
            1 -> { at += 8; Unit }
            2 -> varint().toInt().let { length -> bytes.copyOfRange(at, at + length).also { at += length } }
            5 -> { at += 4; Unit }
            else -> throw Failure(400, "bad-request", "unreadable protobuf")
        }
        fields.getOrPut((key ushr 3).toInt()) { mutableListOf() }.add(value)
    }
    fields
} catch (e: IndexOutOfBoundsException) {
    throw Failure(400, "bad-request", "truncated protobuf")
}

private fun Fields.nested(number: Int): List<Fields> = this[number].orEmpty().map { protobufFields(it as ByteArray) }

/** A ClientId message's number as the hex id the clients are known by. */
private fun clientOf(clientId: Fields): String = java.lang.Long.toHexString(clientId[1]?.single() as? Long ?: throw Failure(400, "bad-request", "a client id is missing"))

/** A UserId message's 16 bytes as the user's UUID. */
private fun uuidOf(userId: Fields): String = ByteBuffer.wrap(userId[1]?.single() as? ByteArray ?: throw Failure(400, "bad-request", "a user id is missing"))
    .let { UUID(it.long, it.long).toString() }
