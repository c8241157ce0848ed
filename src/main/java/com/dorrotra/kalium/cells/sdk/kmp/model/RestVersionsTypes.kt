/*
 * Lists the version filters All, Draft and Published, each carrying an identical string value,
 * plus encode and decode helpers.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Serializable

@Suppress("EnumEntryName", "UNUSED_PARAMETER")
@Serializable
public enum class RestVersionsTypes(val value: String) {
    VersionsAll("VersionsAll"),
    VersionsDraft("VersionsDraft"),
    VersionsPublished("VersionsPublished"),
    ;

    override fun toString(): String = value

    public companion object {
        /**
         * Only entries encode, to their value; any other input, even a matching string, gives
         * null.
         */
        public fun encode(data: kotlin.Any?): String? = if (data is RestVersionsTypes) "$data" else null

        // Matches an entry by identity or by case-insensitive value.
        public fun decode(data: kotlin.Any?): RestVersionsTypes? = data?.let {
            // For example, "versionsdraft" matches VersionsDraft, and text with no match gives
            // null.
            val normalized = it.toString().lowercase()
            RestVersionsTypes.entries.firstOrNull { e ->
                it == e || normalized == "$e".lowercase()
            }
        }
    }
}
