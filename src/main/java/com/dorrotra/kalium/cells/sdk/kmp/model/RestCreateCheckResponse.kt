package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response containing the list of check results
 */
@Serializable
data class RestCreateCheckResponse(
    @SerialName("Results")
    val results: List<RestCheckResult>? = null
)
