package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Finds user meta; each criterion left out matches all.
 */
@Serializable
data class IdmSearchUserMetaRequest(
    @SerialName("NodeUuids") val nodeUuids: List<String>? = null,
    @SerialName("Namespace") val namespace: String? = null,
)
