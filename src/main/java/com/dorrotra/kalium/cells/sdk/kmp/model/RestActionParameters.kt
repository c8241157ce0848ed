package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nodes an action works on, with the options of its kind.
 */
@Serializable
data class RestActionParameters(
    @SerialName("Nodes") val nodes: List<RestNodeLocator>,
    @SerialName("CopyMoveOptions") val copyMoveOptions: RestActionOptionsCopyMove? = null,
    @SerialName("DeleteOptions") val deleteOptions: RestActionOptionsDelete? = null,
)
