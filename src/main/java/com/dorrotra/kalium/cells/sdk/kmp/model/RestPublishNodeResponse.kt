package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The published node, and with Cascade the result for each node below it.
 */
@Serializable
data class RestPublishNodeResponse(
    @SerialName("Node") val node: RestNode? = null,
    @SerialName("CascadeResults") val cascadeResults: List<RestPublishCascadeResult>? = null,
)
