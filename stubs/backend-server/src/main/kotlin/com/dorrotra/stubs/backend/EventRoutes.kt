/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the event stream of a client.
 *   GET notifications?client={id}&since={event id}   the account's events after that id, for all its clients or
 *                                                    for this one: {"notifications":[{"id","payload":[event]}],
 *                                                    "has_more": false}
 */
package com.dorrotra.stubs.backend

val eventRoutes = listOf(
    Route("GET", "notifications") {
        val client = query["client"]
        val since = query["since"]?.toLongOrNull() ?: 0
        val events = state.events[self].orEmpty().filter { it.id > since && (it.client == null || it.client == client) }
        Reply(200, json(
            "notifications" to events.map { json("id" to it.id.toString(), "payload" to listOf(it.payload)) },
            "has_more" to false
        ))
    }
)
