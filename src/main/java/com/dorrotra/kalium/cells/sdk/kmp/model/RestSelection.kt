package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A set of nodes kept by the server under Uuid, which it gives.
 */
@Serializable
data class RestSelection(
    @SerialName("Nodes") val nodes: List<RestNode>? = null,
    @SerialName("Uuid") val uuid: String? = null,
)
