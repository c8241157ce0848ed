/*
 * Maps a JSON "Values" array to a string list, which stays null when the key is absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class RestNamespaceValuesResponse (
    @SerialName(value = "Values")
    val propertyValues: List<String>? = null
)
