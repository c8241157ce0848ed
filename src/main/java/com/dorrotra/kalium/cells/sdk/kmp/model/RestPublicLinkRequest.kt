package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the link creation and update calls.
 */
@Serializable
data class RestPublicLinkRequest(
    @SerialName("Link") val link: RestShareLink,
)
