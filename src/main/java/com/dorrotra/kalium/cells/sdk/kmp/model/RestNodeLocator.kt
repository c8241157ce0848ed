/*
 * Identifies a node by an optional path and an optional UUID, serialized under the keys Path and
 * Uuid.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestNodeLocator(
    @SerialName("Path")
    val path: String? = null,
    @SerialName("Uuid")
    val uuid: String? = null,
)
