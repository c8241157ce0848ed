/*
 * Defines a serializable three-value deleted-status filter whose wire names equal its string
 * values, with helpers that turn a variant into its string and match any object back to a variant
 * without regard to case.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Not,Only,Any
 */
@Serializable
public enum class StatusFilterDeletedStatus(
    public val `value`: String,
) {
    @SerialName(value = "Not") Not("Not"),
    @SerialName(value = "Only") Only("Only"),
    @SerialName(value = "Any") Any("Any");

    override fun toString(): String = value

    public companion object {
        /**
         * Yields the variant's value through toString, and null for anything not of this enum.
         */
        public fun encode(data: kotlin.Any?): String? = if (data is StatusFilterDeletedStatus) "$data" else null

        public fun decode(data: kotlin.Any?): StatusFilterDeletedStatus? {
            val ret: StatusFilterDeletedStatus? = null
            if (data != null) {
                // Lowercasing with Locale.ROOT lets "ONLY" match Only under any default locale.
                val dataStringLower = "$data".lowercase(Locale.ROOT)
                enumValues<StatusFilterDeletedStatus>().forEach { variant ->
                    if (data == variant) {
                        return variant
                    } else {
                        val variantStringLower = variant.toString().lowercase(Locale.ROOT)
                        if (dataStringLower == variantStringLower) {
                            return variant
                        }
                    }
                }
            }
            // Reached for null input or text matching no variant, giving null.
            return ret
        }
    }
}
