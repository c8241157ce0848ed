package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file (LEAF) or folder (COLLECTION) of the tree. Size and Modified (Unix seconds) are kept as strings.
 */
@Serializable
data class RestNode(
    @SerialName("Uuid") val uuid: String,
    @SerialName("Path") val path: String,
    @SerialName("Type") val type: TreeNodeType? = null,
    @SerialName("Size") val size: String? = null,
    @SerialName("Modified") val modified: String? = null,
    @SerialName("ContentType") val contentType: String? = null,
    @SerialName("IsBookmarked") val isBookmarked: Boolean? = null,
    @SerialName("IsRecycled") val isRecycled: Boolean? = null,
)
