/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the clients (devices) of the account.
 *   POST   clients        {"type","password"?,"label"?,"model"?,"class"?,"prekeys"?,"last_prekey"?} -> the client (201); 403 with
 *                         "too-many-clients" at the client limit, "missing-auth" when a password is needed (a user
 *                         with a password registering a client beside others) and "invalid-credentials" when wrong
 *   GET    clients        the account's clients
 *   DELETE clients/{id}   {"password"?}; same password rules; 404 for an unknown client
 * Adding or removing a client adds a "user.client-add" / "user.client-remove" event for the account.
 */
package com.dorrotra.stubs.backend

import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

val clientRoutes = listOf(
    Route("POST", "clients") {
        val request = json()
        val user = state.users.getValue(self)
        val clients = state.clientsOf(self)
        if (clients.size >= state.clientLimit) throw Failure(403, "too-many-clients", "the account has reached its client limit")
        if (clients.isNotEmpty()) user.checkPassword(request.string("password"))
        val client = BackendState.Client(
            state.newClientId(), request.string("type") ?: "permanent", request.string("label"), request.string("model"), state.now(),
            request.string("class") ?: "phone", request["prekeys"]?.jsonArray?.map { it.jsonObject }.orEmpty().toMutableList(), request["last_prekey"]?.jsonObject
        )
        clients.add(client)
        state.addEvent(self, json("type" to "user.client-add", "client" to client.toJson()))
        Reply(201, client.toJson())
    },
    Route("GET", "clients") {
        Reply(200, kotlinx.serialization.json.JsonArray(state.clientsOf(self).map { it.toJson() }))
    },
    Route("DELETE", "clients/{id}") {
        val clients = state.clientsOf(self)
        val client = clients.firstOrNull { it.id == path("id") } ?: throw Failure(404, "client-not-found", "no such client")
        state.users.getValue(self).checkPassword(if (body.isEmpty()) null else json().string("password"))
        clients.remove(client)
        state.addEvent(self, json("type" to "user.client-remove", "client" to json("id" to client.id)))
        Reply(200)
    }
)

/** A user with a password must give it. */
private fun BackendState.User.checkPassword(given: String?) {
    if (password == null) return
    if (given == null) throw Failure(403, "missing-auth", "the password is required")
    if (given != password) throw Failure(403, "invalid-credentials", "the password is wrong")
}

fun BackendState.Client.toJson() = json("id" to id, "type" to type, "label" to label, "model" to model, "time" to time, "class" to deviceClass)
