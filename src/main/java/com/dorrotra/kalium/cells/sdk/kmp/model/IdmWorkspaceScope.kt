package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Serializable

@Serializable
/**
 *
 *
 * Values: ANY,ADMIN,ROOM,LINK
 */
public enum class IdmWorkspaceScope(public val value: kotlin.String) {

    ANY("ANY"),

    ADMIN("ADMIN"),

    ROOM("ROOM"),

    LINK("LINK");

    /**
     * encode and decode rely on this returning the wire value.
     */
    public override fun toString(): kotlin.String = value

    public companion object {
        /**
         * Returns the string value of [data] if it is a [IdmWorkspaceScope], null otherwise.
         */
        public fun encode(data: kotlin.Any?): kotlin.String? = if (data is IdmWorkspaceScope) "$data" else null

        /**
         * Returns a valid [IdmWorkspaceScope] for [data], null otherwise.
         */
        public fun decode(data: kotlin.Any?): IdmWorkspaceScope? = data?.let {
            // Case-insensitive match on the string form, so "room" decodes to ROOM; no match
            // yields null.
            val normalizedData = "$it".lowercase()
            IdmWorkspaceScope.entries.firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
