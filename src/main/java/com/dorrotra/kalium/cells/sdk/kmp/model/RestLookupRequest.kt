package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either Locators (the nodes themselves) or Scope (the children of Root, or all below it when Recursive), paged by Limit and Offset.
 */
@Serializable
data class RestLookupRequest(
    @SerialName("Locators") val locators: RestNodeLocators? = null,
    @SerialName("Scope") val scope: RestLookupScope? = null,
    @SerialName("Limit") val limit: Int? = null,
    @SerialName("Offset") val offset: Int? = null,
)
