/*
 * Wraps one required boolean, read from and written to the JSON key "Value".
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestMetaToggle(
    @SerialName("Value") val value: Boolean
)
