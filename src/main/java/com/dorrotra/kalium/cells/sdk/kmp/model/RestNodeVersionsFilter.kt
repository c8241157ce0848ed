package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Which versions of a node to list; left out, all of them.
 */
@Serializable
data class RestNodeVersionsFilter(
    @SerialName("FilterBy") val filterBy: RestVersionsTypes? = null,
)
