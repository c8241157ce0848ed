package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Serializable

/**
 * Values: ANY,OWNER,READ,WRITE,EDIT_RULES
 */
@Serializable
enum class ServiceResourcePolicyAction(val value: kotlin.String) {

    ANY("ANY"),

    OWNER("OWNER"),

    READ("READ"),

    WRITE("WRITE"),

    EDIT_RULES("EDIT_RULES");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is ServiceResourcePolicyAction) "$data" else null

        /**
         * Returns a valid [ServiceResourcePolicyAction] for [data], null otherwise.
         */
        fun decode(data: Any?): ServiceResourcePolicyAction? = data?.let {
          // Matching is case-insensitive against [value] via toString, so "read" and "Read" both
          // give READ; an enum instance matches itself, and anything else, including null, yields
          // null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
