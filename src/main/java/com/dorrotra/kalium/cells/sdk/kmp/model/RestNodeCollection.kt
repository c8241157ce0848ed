/*
 * Maps a JSON object with "Facets", "Nodes" and "Pagination" keys, where each field stays null
 * when its key is absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RestNodeCollection (
    @SerialName(value = "Facets")
    val facets: List<TreeSearchFacet>? = null,
    @SerialName(value = "Nodes")
    val nodes: List<RestNode>? = null,
    @SerialName(value = "Pagination")
    val pagination: RestPagination? = null
)
