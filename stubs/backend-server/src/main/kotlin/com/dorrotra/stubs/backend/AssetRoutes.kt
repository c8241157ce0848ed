/*
 * STAND-IN for the messaging backend (see BackendServer.kt): assets (pictures, a message's encrypted file) and the account's picture.
 *   POST assets                   {"data": base64} -> {"key","domain"} (201), the asset kept under a new key
 *   GET  assets/{domain}/{key}    {"data": base64}; 404 "not-found" for an unknown asset
 *   PUT  self/picture             {"asset":{"id","domain"}} makes an uploaded asset the account's picture, which its
 *                                 user's JSON names as "picture"; 404 "not-found" for an unknown asset
 */
package com.dorrotra.stubs.backend

import java.util.Base64
import java.util.UUID

val assetRoutes = listOf(
    Route("POST", "assets") {
        val key = QualifiedKey(self.domain, UUID.randomUUID().toString())
        state.assets[key] = Base64.getDecoder().decode(required("data"))
        Reply(201, json("key" to key.id, "domain" to key.domain))
    },
    Route("GET", "assets/{domain}/{key}") {
        val data = state.assets[QualifiedKey(path("domain"), path("key"))] ?: throw Failure(404, "not-found", "no such asset")
        Reply(200, json("data" to Base64.getEncoder().encodeToString(data)))
    },
    Route("PUT", "self/picture") {
        val asset = json()["asset"]?.toKey() ?: throw Failure(400, "bad-request", "asset is missing")
        if (asset !in state.assets) throw Failure(404, "not-found", "no such asset")
        state.users.getValue(self).picture = asset
        Reply(200)
    }
)
