/*
 * Holds two optional flags under the JSON keys IgnoreConflicts and Publish; missing keys decode as
 * null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class RestPromoteParameters(@SerialName(value = "IgnoreConflicts") val ignoreConflicts: Boolean? = null, @SerialName(value = "Publish") val publish: Boolean? = null) {
}
