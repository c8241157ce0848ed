/*
 * Serializable wrapper that maps a JSON "UserMeta" array to a list of RestUserMeta, left null when
 * the key is absent.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestUserMetaList(
    @SerialName("UserMeta")
    public val userMeta: List<RestUserMeta>? = null,
)
