/*
 * Node kinds as serialized by the server; serial name, value and toString agree for each constant.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: UNKNOWN,LEAF,COLLECTION
 */
@Serializable
enum class TreeNodeType(val value: String) {
    @SerialName("UNKNOWN") UNKNOWN("UNKNOWN"),
    @SerialName("LEAF") LEAF("LEAF"),
    @SerialName("COLLECTION") COLLECTION("COLLECTION");

    override fun toString(): String = value
}
