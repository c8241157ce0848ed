package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One node to create: where, and whether it is a file or a folder.
 */
@Serializable
data class RestIncomingNode(
    @SerialName("Locator") val locator: RestNodeLocator,
    @SerialName("Type") val type: TreeNodeType,
    @SerialName("ContentType") val contentType: String? = null,
)
