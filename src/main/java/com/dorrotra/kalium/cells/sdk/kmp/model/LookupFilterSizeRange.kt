/*
 * Holds a serializable size range whose Min and Max bounds are strings, each null when absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LookupFilterSizeRange(
    @SerialName("Max")
    val max: String? = null,

    @SerialName("Min")
    val min: String? = null
)
