/*
 * Serializable publish-cascade result whose four fields map to capitalized JSON keys and default
 * to null, so absent keys decode without error.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestPublishCascadeResult(
    @SerialName("Error") val error: String? = null,
    @SerialName("Node") val node: RestNode? = null,
    @SerialName("Promoted") val promoted: Boolean? = null,
    @SerialName("Success") val success: Boolean? = null,
)
