/*
 * Wraps a nullable list of node locators, serialized under the key Many.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestNodeLocators(
    @SerialName("Many")
    val many: List<RestNodeLocator>? = null,
)
