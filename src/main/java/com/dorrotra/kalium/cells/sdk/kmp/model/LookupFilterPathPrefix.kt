/*
 * Holds a serializable path-prefix filter whose Prefix and Exclude JSON fields both default to
 * null when absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LookupFilterPathPrefix(
    @SerialName("Exclude")
    val exclude: Boolean? = null,

    @SerialName("Prefix")
    val prefix: String? = null
)
