package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A namespace under which user meta is kept.
 */
@Serializable
data class IdmUserMetaNamespace(
    @SerialName("Namespace") val namespace: String,
    @SerialName("Label") val label: String? = null,
)
