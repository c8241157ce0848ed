/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the signed-in user and other users.
 *   GET  self                  the account's user, with its email
 *   PUT  self/handle           {"handle"}; 400 "invalid-handle", 409 "handle-exists"
 *   POST users/list-by-ids     {"qualified_ids":[{"id","domain"}]} -> {"found":[user...]}
 *   GET  search/contacts?q=    users other than self whose name or handle contains q -> {"documents":[user...]}
 */
package com.dorrotra.stubs.backend

import kotlinx.serialization.json.jsonArray

val userRoutes = listOf(
    Route("GET", "self") {
        Reply(200, state.users[self]?.toJson(withEmail = true) ?: throw Failure(404, "not-found", "no such user"))
    },
    Route("PUT", "self/handle") {
        val handle = required("handle")
        if (!handle.matches(Regex("[a-z0-9_.-]{2,256}"))) throw Failure(400, "invalid-handle", "not a valid handle")
        if (state.userByHandle(handle)?.key.let { it != null && it != self }) throw Failure(409, "handle-exists", "the handle is taken")
        state.users.getValue(self).handle = handle
        Reply(200)
    },
    Route("POST", "users/list-by-ids") {
        self
        val ids = json()["qualified_ids"]?.jsonArray?.map { it.toKey() } ?: throw Failure(400, "bad-request", "qualified_ids is missing")
        Reply(200, json("found" to ids.mapNotNull { state.users[it]?.toJson(withEmail = false) }))
    },
    Route("GET", "search/contacts") {
        val query = query["q"].orEmpty().lowercase()
        val found = state.users.values.filter { it.key != self && (query in it.name.lowercase() || query in it.handle.orEmpty()) }
        Reply(200, json("documents" to found.map { it.toJson(withEmail = false) }))
    }
)

fun BackendState.User.toJson(withEmail: Boolean) = json(
    "id" to key.id, "domain" to key.domain, "name" to name, "handle" to handle, "accent_id" to accentId, "team" to teamId,
    "email" to email.takeIf { withEmail }, "picture" to picture?.toJson()
)
