package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where a page of nodes stands in the whole list.
 */
@Serializable
data class RestPagination(
    @SerialName("Limit") val limit: Int? = null,
    @SerialName("CurrentOffset") val currentOffset: Int? = null,
    @SerialName("Total") val total: Int? = null,
)
