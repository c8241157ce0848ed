/*
 * Serializable lookup scope with target node locators, an optional root and a recursion flag, each
 * null when its key is absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RestLookupScope(
    @SerialName("Nodes") val nodes: List<RestNodeLocator>? = null,
    @SerialName("Recursive") val recursive: Boolean? = null,
    @SerialName("Root") val root: RestNodeLocator? = null,
)
