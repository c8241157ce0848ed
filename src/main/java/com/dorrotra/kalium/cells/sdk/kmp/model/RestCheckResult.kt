package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Single Check result
 */
@Serializable
data class RestCheckResult(
    @SerialName("Exists") val exists: Boolean? = null,
    @SerialName("InputLocator") val inputLocator: RestNodeLocator? = null,
    @SerialName("NextPath") val nextPath: String? = null,
    @SerialName("Node") val node: RestNode? = null,
)
