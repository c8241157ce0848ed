package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The state of the job an action runs in.
 */
@Serializable
data class RestBackgroundAction(
    @SerialName("Name") val name: String,
    @SerialName("JobUuid") val jobUuid: String,
    @SerialName("Status") val status: JobsTaskStatus? = null,
    @SerialName("StatusMessage") val statusMessage: String? = null,
)
