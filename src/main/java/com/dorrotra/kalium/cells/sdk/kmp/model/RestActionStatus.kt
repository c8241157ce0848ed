/*
 * Serializable status enum whose wire name and toString both equal its value, with companion
 * helpers mapping arbitrary objects to and from that string.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Values: Performed,Background
 */
@Serializable
enum class RestActionStatus(val value: String) {

    @SerialName(value = "Performed")
    Performed("Performed"),

    @SerialName(value = "Background")
    Background("Background");

    override fun toString(): String = value

    companion object {
        /**
         * Any input that is not a RestActionStatus yields null.
         */
        fun encode(data: Any?): String? = (data as? RestActionStatus)?.toString()
        fun decode(data: Any?): RestActionStatus? {
            if (data == null) return null
            val input = data.toString().lowercase()
            // Matching is case-insensitive, so "background" decodes to Background; unmatched input
            // yields null.
            return entries.find {
                (data == it) || (input == it.toString().lowercase())
            }
        }
    }
}
