package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Batch update of node meta
 */
@Serializable
data class RestBatchUpdateMetaList(
    @SerialName("Updates") val updates: List<RestMetaUpdate>,
)
