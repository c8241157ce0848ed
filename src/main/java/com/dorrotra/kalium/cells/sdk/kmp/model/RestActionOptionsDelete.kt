package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Options Specific to DELETE action.
 */
@Serializable
data class RestActionOptionsDelete (

    /**
     * By default, mark for deletion or move to recycle bin. If this option is positively set, delete permanently
     */
    @SerialName(value = "PermanentDelete")
    val permanentDelete: kotlin.Boolean? = null

)
