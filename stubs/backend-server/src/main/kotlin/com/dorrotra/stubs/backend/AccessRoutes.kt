/*
 * STAND-IN for the messaging backend (see BackendServer.kt): ending a session.
 *   POST access/logout   revokes the bearer token the call carries: calls with it are refused (401) from then on
 */
package com.dorrotra.stubs.backend

val accessRoutes = listOf(
    Route("POST", "access/logout") {
        self
        state.tokens.remove(token)
        Reply(200)
    }
)
