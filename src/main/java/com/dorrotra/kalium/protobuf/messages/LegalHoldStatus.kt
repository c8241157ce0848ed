/*
 * Models a legal hold status enum for pbandk, with objects for 0, 1 and 2 and UNRECOGNIZED
 * wrapping any other number. The companion maps numbers leniently and names strictly.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.Message

@Export
sealed class LegalHoldStatus(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Compares by value only, so UNRECOGNIZED(1) equals DISABLED.
     */
    override fun equals(other: kotlin.Any?): Boolean = other is LegalHoldStatus && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "LegalHoldStatus.${name ?: "UNRECOGNIZED"}(value=$value)"

    object UNKNOWN : LegalHoldStatus(0, "UNKNOWN")
    object DISABLED : LegalHoldStatus(1, "DISABLED")
    object ENABLED : LegalHoldStatus(2, "ENABLED")
    class UNRECOGNIZED(value: Int) : LegalHoldStatus(value)

    companion object : Message.Enum.Companion<LegalHoldStatus> {
        val values: List<LegalHoldStatus> by lazy { listOf(UNKNOWN, DISABLED, ENABLED) }
        /**
         * An unknown number such as 7 yields UNRECOGNIZED(7) rather than failing.
         */
        override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
        /**
         * Unmatched names throw, since values never holds an UNRECOGNIZED case.
         */
        override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No LegalHoldStatus with name: $name")
    }
}
