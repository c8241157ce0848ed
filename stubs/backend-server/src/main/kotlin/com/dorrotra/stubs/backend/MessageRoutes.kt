/*
 * STAND-IN for the messaging backend (see BackendServer.kt): messages posted to conversations.
 *   POST conversations/{domain}/{id}/proteus/messages   a protobuf QualifiedNewOtrMessage, kept as sent
 */
package com.dorrotra.stubs.backend

val messageRoutes = listOf(
    Route("POST", "conversations/{domain}/{id}/proteus/messages") {
        self
        state.sent.add(BackendServer.SentMessage(path("domain"), path("id"), body))
        Reply(201, json("time" to state.now()))
    }
)
