/*
 * Holds an optional RestVersion list read from the Versions key; an absent key means null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestVersionCollection(

    @SerialName("Versions")
    val versions: List<RestVersion>? = null,
)
