/*
 * Maps the JSON keys "Message" and "Uuid" onto two nullable string fields.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either key can be missing when decoding.
 */
@Serializable
data class RestPublicLinkDeleteSuccess(
    @SerialName("Message")
    val message: String? = null,

    @SerialName("Uuid")
    val uuid: String? = null,
)
