/*
 * Holds optional bookmark and content-lock toggles plus a list of metadata updates, which
 * kotlinx.serialization maps to capitalized JSON keys.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from the JSON decode to null.
 */
@Serializable
@Suppress("ConstructorParameterNaming", "PropertyName")
public data class RestNodeUpdates(
    @SerialName("Bookmark") public val bookmark: RestMetaToggle? = null,

    @SerialName("ContentLock") public val contentLock: RestMetaToggle? = null,

    @SerialName("MetaUpdates") public val metaUpdates: List<RestMetaUpdate>? = null,
)
