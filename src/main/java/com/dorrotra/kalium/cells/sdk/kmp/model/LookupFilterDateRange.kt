/*
 * Carries a date-range filter as three optional strings, written to JSON under the keys Max, Min
 * and RelativeDuration; each field defaults to null.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LookupFilterDateRange(@SerialName(value = "Max") val max: kotlin.String? = null, @SerialName(value = "Min") val min: kotlin.String? = null, @SerialName(value = "RelativeDuration") val relativeDuration: kotlin.String? = null)
