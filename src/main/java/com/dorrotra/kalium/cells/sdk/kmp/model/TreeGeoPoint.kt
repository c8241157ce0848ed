/*
 * Holds an optional latitude and longitude, serialized under the keys Lat and Lon.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeGeoPoint (

    @SerialName("Lat")
    val lat : kotlin.Double? = null,

    @SerialName("Lon")
    val lon : kotlin.Double? = null

)
