package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file new files can be made from.
 */
@Serializable
data class RestTemplate(
    @SerialName("Uuid") val uuid: String,
    @SerialName("Label") val label: String? = null,
    @SerialName("Node") val node: RestNode? = null,
)
