package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Count metadata wrapper
 */
@Serializable
data class RestCountMeta(
    @SerialName("Namespace")
    val namespace: String,
    @SerialName("Value")
    val value: Int
)
