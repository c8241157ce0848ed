package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A public link on RootNodes. Uuid and LinkHash are given by the server; LinkUrl is the path the link is opened at.
 */
@Serializable
data class RestShareLink(
    @SerialName("Uuid") val uuid: String? = null,
    @SerialName("LinkHash") val linkHash: String? = null,
    @SerialName("LinkUrl") val linkUrl: String? = null,
    @SerialName("Label") val label: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("RootNodes") val rootNodes: List<RestNode>? = null,
)
