package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nodes to create; Recursive also creates the missing parent folders.
 */
@Serializable
data class RestCreateRequest(
    @SerialName("Inputs") val inputs: List<RestIncomingNode>,
    @SerialName("Recursive") val recursive: Boolean? = null,
)
