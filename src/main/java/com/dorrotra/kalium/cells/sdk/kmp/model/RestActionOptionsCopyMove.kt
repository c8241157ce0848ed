package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Options Specific to COPY/MOVE actions.
 */
@Serializable
data class RestActionOptionsCopyMove (

    /**
     * Destination For COPY/MOVE operation
     */
    @SerialName(value = "TargetPath")
    val targetPath: String,

    /**
     * When copying multiple nodes to several destinations, use this flag to indicate that all destination nodes actually denote a parent folder
     */
    @SerialName(value = "TargetIsParent")
    val targetIsParent: kotlin.Boolean? = null

)
