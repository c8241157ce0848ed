/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the connections between users. Each of
 * the two users keeps their own side of a connection: "sent" and "pending" while one asked the other,
 * then "accepted", "ignored" (by the one asked), "cancelled" (by the one who asked) or "blocked". A
 * request opens a conversation of type "connect" with the one who asked; accepting it makes it the
 * two users' "one_to_one" conversation.
 *   GET  connections                 {"connections":[{"from","to":{"id","domain"},"status","conversation":{"id","domain"},
 *                                    "last_update"}]}, the account's side of each of its connections
 *   POST connections/{domain}/{id}   asks the user to connect (accepts when they asked first) -> the account's side (201)
 *   PUT  connections/{domain}/{id}   {"status": "accepted" | "ignored" | "cancelled" | "blocked"} -> the account's side;
 *                                    "accepted" also unblocks; 404 "not-connected" without a connection,
 *                                    403 "invalid-transition" for a change the connection's state does not allow
 * Each change adds a "user.connection" event for the users whose side changed.
 */
package com.dorrotra.stubs.backend

import java.time.Instant
import java.util.UUID

/** One user's side of a connection with another user. */
class Connection(val from: QualifiedKey, val to: QualifiedKey, var status: String, val conversation: QualifiedKey, var lastUpdate: String) {
    /** The status the side had before it was blocked, which unblocking gives back. */
    var beforeBlock: String? = null
}

val connectionRoutes = listOf(
    Route("GET", "connections") {
        Reply(200, json("connections" to state.connections.filter { it.from == self }.map { it.toJson() }))
    },
    Route("POST", "connections/{domain}/{id}") {
        val other = QualifiedKey(path("domain"), path("id"))
        if (other == self || other !in state.users) throw Failure(404, "not-found", "no such user")
        Reply(201, state.requestConnection(self, other).toJson())
    },
    Route("PUT", "connections/{domain}/{id}") {
        Reply(200, state.updateConnection(self, QualifiedKey(path("domain"), path("id")), required("status")).toJson())
    }
)

fun BackendState.connection(from: QualifiedKey, to: QualifiedKey): Connection? = connections.firstOrNull { it.from == from && it.to == to }

/** [from] asks [to] to connect; a request [to] made already is accepted. Returns [from]'s side. */
fun BackendState.requestConnection(from: QualifiedKey, to: QualifiedKey): Connection {
    val mine = connection(from, to)
    val theirs = connection(to, from)
    if (mine == null || theirs == null) {
        val conversation = BackendState.Conversation(QualifiedKey(domain, UUID.randomUUID().toString()), null, "connect", from.id)
        conversation.members[from] = BackendState.Member("wire_admin")
        conversations[conversation.key] = conversation
        connections.add(Connection(to, from, "pending", conversation.key, now()))
        return Connection(from, to, "sent", conversation.key, now()).also { connections.add(it) }.also { notifyConnection(it) }
    }
    return when (mine.status) {
        "pending", "ignored" -> updateConnection(from, to, "accepted")
        "cancelled" -> mine.also { mine.change("sent"); theirs.change("pending"); notifyConnection(mine) }
        else -> mine
    }
}

/** The two members of each one-to-one conversation are connected, through that conversation. */
fun BackendState.connectOneToOnes() = conversations.values.filter { it.type == "one_to_one" }.forEach { conversation ->
    val (one, other) = conversation.members.keys.toList()
    connections.add(Connection(one, other, "accepted", conversation.key, now()))
    connections.add(Connection(other, one, "accepted", conversation.key, now()))
}

/** [self] changes their side of the connection with [other] to [status]; returns it. */
fun BackendState.updateConnection(self: QualifiedKey, other: QualifiedKey, status: String): Connection {
    val mine = connection(self, other) ?: throw Failure(404, "not-connected", "no connection with this user")
    val theirs = connection(other, self)!!
    when {
        status == "blocked" -> mine.also { it.beforeBlock = it.beforeBlock ?: it.status }.change("blocked")
        status == "accepted" && mine.status == "blocked" -> mine.change(mine.beforeBlock!!).also { mine.beforeBlock = null }
        status == "accepted" && mine.status in setOf("pending", "ignored") -> {
            mine.change("accepted")
            theirs.change("accepted")
            conversations.getValue(mine.conversation).apply { type = "one_to_one" }.members[self] = BackendState.Member("wire_admin")
        }
        status == "ignored" && mine.status == "pending" -> mine.change("ignored")
        status == "cancelled" && mine.status == "sent" -> { mine.change("cancelled"); theirs.change("cancelled") }
        else -> throw Failure(403, "invalid-transition", "a ${mine.status} connection cannot become $status")
    }
    notifyConnection(mine)
    return mine
}

private fun Connection.change(status: String) {
    this.status = status
    lastUpdate = Instant.now().toString()
}

/** Tells both users of the connection that it changed. */
private fun BackendState.notifyConnection(connection: Connection) {
    listOfNotNull(connection, connection(connection.to, connection.from)).forEach { addEvent(it.from, json("type" to "user.connection", "conversationId" to it.conversation.id, "connection" to it.toJson())) }
}

fun Connection.toJson() = json(
    "from" to from.id, "to" to to.toJson(), "status" to status, "conversation" to conversation.toJson(), "last_update" to lastUpdate
)
