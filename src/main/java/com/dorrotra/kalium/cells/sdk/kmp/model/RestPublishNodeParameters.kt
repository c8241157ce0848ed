/*
 * Publish parameters with two optional flags serialized under capitalized JSON keys; each defaults
 * to null when unset.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestPublishNodeParameters(
    @SerialName("Cascade") val cascade: Boolean? = null,
    @SerialName("PromoteLatest") val promoteLatest: Boolean? = null,
)
