/*
 * Serializable wrapper that maps a JSON "Namespaces" array to a list of IdmUserMetaNamespace, left
 * null when the key is missing.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestUserMetaNamespaceCollection(
    @SerialName("Namespaces")
    public val namespaces: List<IdmUserMetaNamespace>? = null,
)
