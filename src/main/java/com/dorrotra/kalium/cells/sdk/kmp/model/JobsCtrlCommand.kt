package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A command to a running background job.
 */
@Serializable
data class JobsCtrlCommand(
    @SerialName("Cmd") val cmd: JobsCommand,
    @SerialName("JobId") val jobId: String? = null,
)
