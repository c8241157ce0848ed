/*
 * Groups optional TopLeft and BottomRight corners and a Center, each a TreeGeoPoint, with a
 * Distance string; every field defaults to null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TreeGeoQuery (

    @SerialName("BottomRight")
    val bottomRight : TreeGeoPoint? = null,

    @SerialName("Center")
    val center : TreeGeoPoint? = null,

    @SerialName("Distance")
    val distance : kotlin.String? = null,

    @SerialName("TopLeft")
    val topLeft : TreeGeoPoint? = null

)
