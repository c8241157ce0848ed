/*
 * Lists the three operations a metadata filter can use, each carrying the string form it
 * serializes as; the companion object converts values to and from that string.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Serializable

/**
*
* Values: Must,Should,Not
*/
@Serializable
public enum class LookupFilterMetaFilterOp(public val value: kotlin.String) {

    Must("Must"),

    Should("Should"),

    Not("Not");

    override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Returns the entry's string value only when given an entry of this enum; any other input,
         * null included, gives null.
         */
        public fun encode(data: kotlin.Any?): String? = if (data is LookupFilterMetaFilterOp) "$data" else null

        // Matches the same instance or a case-insensitive string form
        public fun decode(data: kotlin.Any?): LookupFilterMetaFilterOp? = data?.let {
          // Any non-null input is turned into a string first, so "NOT" lowercases to "not" and
          // matches Not.
          val normalizedData = "$it".lowercase()
          // The first matching entry wins; input that matches no entry, or null input, yields
          // null.
          LookupFilterMetaFilterOp.values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
