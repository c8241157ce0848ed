/*
 * Job states as the server sends them; each constant's serial name and value match, and toString
 * returns that value.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Unknown,Idle,Running,Finished,Interrupted,Paused,Error,Queued
 */
@Serializable
enum class JobsTaskStatus(val value: String) {
    @SerialName("Unknown") Unknown("Unknown"),
    @SerialName("Idle") Idle("Idle"),
    @SerialName("Running") Running("Running"),
    /**
     * DeleteCellAssetUseCase stops polling with success on this state and with a failure on Error.
     */
    @SerialName("Finished") Finished("Finished"),
    @SerialName("Interrupted") Interrupted("Interrupted"),
    @SerialName("Paused") Paused("Paused"),
    @SerialName("Error") Error("Error"),
    @SerialName("Queued") Queued("Queued");

    override fun toString(): String = value
}
