/*
 * Models a REST error body; each field maps a capitalized JSON key and defaults to null, so
 * partial or empty objects still decode.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestError(
    @SerialName("Code")
    val code: String? = null,
    @SerialName("Detail")
    val detail: String? = null,
    @SerialName("Meta")
    val meta: Map<String, String>? = null,
    @SerialName("Source")
    val source: String? = null,
    @SerialName("Title")
    val title: String? = null
)
