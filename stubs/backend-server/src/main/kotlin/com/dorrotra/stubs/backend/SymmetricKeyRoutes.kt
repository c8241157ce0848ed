/*
 * STAND-IN for the messaging backend (see BackendServer.kt): the symmetric identity keys of clients.
 *   PUT  symmetric-keys/identity                                  a client's public key and/or protocol version
 *   GET  symmetric-keys/identity/{domain}/{user}/clients/{client} one client's identity, 404 if none
 *   POST symmetric-keys/identity/batch                            {"clients":[...]} -> {"public_keys", "not_found"}
 * The bearer token tells whose client a PUT registers.
 */
package com.dorrotra.stubs.backend

import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Stores client identities in state.identities by domain, user and client id: a PUT merges, a
 * field left out keeping its old value; GET reads one, and the batch splits the asked keys into
 * found and not found.
 */
val symmetricKeyRoutes = listOf(
    Route("PUT", "symmetric-keys/identity") {
        val request = json()
        val key = BackendServer.ClientKey(self.domain, self.id, required("client_id"))
        state.identities.merge(key, BackendServer.Identity(request.string("public_key"), request["protocol_version"]?.jsonPrimitive?.int)) { old, new ->
            BackendServer.Identity(new.publicKey ?: old.publicKey, new.protocolVersion ?: old.protocolVersion)
        }
        Reply(200)
    },
    Route("GET", "symmetric-keys/identity/{domain}/{user}/clients/{client}") {
        val key = BackendServer.ClientKey(path("domain"), path("user"), path("client"))
        val identity = state.identities[key] ?: throw Failure(404, "not-found", "no identity for this client")
        Reply(200, identity.toJson(key))
    },
    Route("POST", "symmetric-keys/identity/batch") {
        val clients = json()["clients"]?.jsonArray ?: throw Failure(400, "bad-request", "clients is missing")
        val keys = clients.map { it.jsonObject }.map {
            BackendServer.ClientKey(it.string("domain").orEmpty(), it.string("user_id").orEmpty(), it.string("client_id").orEmpty())
        }
        val (found, missing) = keys.partition { state.identities.containsKey(it) }
        Reply(200, json(
            "public_keys" to found.map { state.identities.getValue(it).toJson(it) },
            "not_found" to missing.map { json("domain" to it.domain, "user_id" to it.userId, "client_id" to it.clientId) }
        ))
    }
)

private fun BackendServer.Identity.toJson(key: BackendServer.ClientKey) = json(
    "domain" to key.domain, "user_id" to key.userId, "client_id" to key.clientId,
    "public_key" to publicKey, "protocol_version" to protocolVersion
)
