/*
 * Enumerates the two metadata update operations, each serialized and printed as its string value;
 * encode and decode convert loosely typed values, returning null for anything that is not, or does
 * not match, an entry.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class RestMetaUpdateOp(val value: String) {
    @SerialName("PUT")
    PUT("PUT"),

    @SerialName("DELETE")
    DELETE("DELETE");

    override fun toString(): String {
        return value
    }

    companion object {
        fun encode(data: Any?): String? {
            if (data !is RestMetaUpdateOp) return null

            return data.toString()
        }

        fun decode(data: Any?): RestMetaUpdateOp? {
            if (data == null) return null

            // Matching is case-insensitive, so "put" or "Put" decodes to PUT, while an unmatched
            // string gives null.
            val lowercase = data.toString().lowercase()
            val nearest = entries.find {
                data === it || lowercase == it.toString().lowercase()
            }

            return nearest
        }
    }
}
