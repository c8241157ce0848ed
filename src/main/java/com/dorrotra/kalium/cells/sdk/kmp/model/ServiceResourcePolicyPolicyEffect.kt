package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.Serializable

/**
 * Values: deny,allow
 */
@Serializable
enum class ServiceResourcePolicyPolicyEffect(val value: kotlin.String) {

    deny("deny"),

    allow("allow");

    /**
     * Override [toString()] to return [value] instead of the enum variable name.
     */
    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Converts the provided [data] to a [String] on success, null otherwise.
         */
        fun encode(data: Any?): kotlin.String? = if (data is ServiceResourcePolicyPolicyEffect) "$data" else null

        /**
         * Returns a valid [ServiceResourcePolicyPolicyEffect] for [data], null otherwise.
         */
        fun decode(data: Any?): ServiceResourcePolicyPolicyEffect? = data?.let {
          // Lowercasing both sides makes "ALLOW" decode to allow; encode emits value through
          // toString, so its output is always the lowercase string. Unmatched input or null
          // returns null.
          val normalizedData = "$it".lowercase()
          values().firstOrNull { value ->
            it == value || normalizedData == "$value".lowercase()
          }
        }
    }
}
