/*
 * Models a protobuf enum with one named constant. A numeric value that matches no constant becomes
 * an UNRECOGNIZED instance with no name instead of failing, while lookup by an unknown name
 * throws.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.Message

@Export
sealed class ClientAction(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality compares only value, so UNRECOGNIZED(0) equals RESET_SESSION.
     */
    override fun equals(other: Any?) = other is ClientAction && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "ClientAction.${name ?: "UNRECOGNIZED"}(value=$value)"

    object RESET_SESSION : ClientAction(0, "RESET_SESSION")

    class UNRECOGNIZED(value: Int) : ClientAction(value)

    companion object : Message.Enum.Companion<ClientAction> {
        val values: List<ClientAction> by lazy { listOf(RESET_SESSION) }
        /**
         * For example, fromValue(0) returns RESET_SESSION, while fromValue(7) returns a new
         * UNRECOGNIZED(7).
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No ClientAction with name: $name")
    }
}
