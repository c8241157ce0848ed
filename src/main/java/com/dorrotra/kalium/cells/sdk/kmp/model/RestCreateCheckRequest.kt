/*
 * Serializable request body carrying the incoming nodes to check, plus an optional
 * "FindAvailablePath" flag that defaults to null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys use the capitalised SerialName values rather than the Kotlin property names.
 */
@Serializable
data class RestCreateCheckRequest(
    @SerialName("Inputs")
    val inputs: List<RestIncomingNode>,
    @SerialName("FindAvailablePath")
    val findAvailablePath: Boolean? = null
)
