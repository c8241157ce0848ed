/*
 * Holds one search facet decoded with kotlinx.serialization, mapping capitalized JSON keys to
 * properties; every field defaults to null, so absent keys decode without error.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Min and Max stay strings while Start and End decode as integers.
 */
@Serializable
data class TreeSearchFacet(
    @SerialName("Count")
    val count: Int? = null,
    @SerialName("End")
    val end: Int? = null,
    @SerialName("FieldName")
    val fieldName: String? = null,
    @SerialName("Label")
    val label: String? = null,
    @SerialName("Max")
    val max: String? = null,
    @SerialName("Min")
    val min: String? = null,
    @SerialName("Start")
    val start: Int? = null,
    @SerialName("Term")
    val term: String? = null
)
