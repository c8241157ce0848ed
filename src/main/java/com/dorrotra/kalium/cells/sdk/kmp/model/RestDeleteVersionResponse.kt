/*
 * Models a version-deletion JSON reply as two optional flags, each null when its capitalized key
 * is missing.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestDeleteVersionResponse(
    @SerialName("EmptyNodeDeleted")
    val emptyNodeDeleted: Boolean? = null,
    @SerialName("Success")
    val success: Boolean? = null
)
