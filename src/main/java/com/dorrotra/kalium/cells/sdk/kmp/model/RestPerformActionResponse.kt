package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Performed when the action is done; Background when it goes on in the jobs listed.
 */
@Serializable
data class RestPerformActionResponse(
    @SerialName("Status") val status: RestActionStatus? = null,
    @SerialName("BackgroundJobs") val backgroundJobs: List<RestBackgroundAction>? = null,
)
