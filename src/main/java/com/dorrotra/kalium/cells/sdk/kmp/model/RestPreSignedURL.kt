package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A URL that reads a file without further auth, until ExpiresAt (Unix seconds).
 */
@Serializable
data class RestPreSignedURL(
    @SerialName("Url") val url: String? = null,
    @SerialName("ExpiresAt") val expiresAt: String? = null,
)
