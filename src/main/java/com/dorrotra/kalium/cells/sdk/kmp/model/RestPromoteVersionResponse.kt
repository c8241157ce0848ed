/*
 * Carries an optional node plus Published and Success flags under capitalized JSON keys; missing
 * keys decode as null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class RestPromoteVersionResponse(@SerialName(value = "Node") val node: RestNode? = null, @SerialName(value = "Published") val published: Boolean? = null, @SerialName(value = "Success") val success: Boolean? = null) {
}
