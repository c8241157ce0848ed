/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the push tokens of the account's clients.
 *   POST push/tokens   {"token","client"} -> the token as kept (201): one token per client, a new one replaces
 *                      the old; 404 "client-not-found" for a client the account does not have
 */
package com.dorrotra.stubs.backend

val pushTokenRoutes = listOf(
    Route("POST", "push/tokens") {
        val token = required("token")
        val client = required("client")
        if (state.clientsOf(self).none { it.id == client }) throw Failure(404, "client-not-found", "no such client")
        state.pushTokens[BackendServer.ClientKey(self.domain, self.id, client)] = token
        Reply(201, json("token" to token, "client" to client))
    }
)
