package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A value (JSON text) that a user set on a node in a namespace; Uuid is given by the server.
 */
@Serializable
data class RestUserMeta(
    @SerialName("NodeUuid") val nodeUuid: String,
    @SerialName("Namespace") val namespace: String,
    @SerialName("JsonValue") val jsonValue: String,
    @SerialName("Uuid") val uuid: String? = null,
)
