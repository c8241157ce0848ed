package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The templates on offer.
 */
@Serializable
data class RestListTemplatesResponse(
    @SerialName("Templates") val templates: List<RestTemplate>? = null,
)
