/*
 * Represents a protobuf enum as a sealed class, with one object per known constant. An
 * UNRECOGNIZED wrapper carries any other number, so decoded values are kept.
 */
package com.dorrotra.kalium.protobuf.otr

import pbandk.Export
import pbandk.Message

@Export
sealed class Priority(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality compares only the number, so UNRECOGNIZED(2) equals HIGH_PRIORITY.
     */
    override fun equals(other: Any?) = other is Priority && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Priority.${name ?: "UNRECOGNIZED"}(value=$value)"

    object LOW_PRIORITY : Priority(1, "LOW_PRIORITY")
    object HIGH_PRIORITY : Priority(2, "HIGH_PRIORITY")
    class UNRECOGNIZED(value: Int) : Priority(value)

    companion object : Message.Enum.Companion<Priority> {
        val values: List<Priority> by lazy { listOf(LOW_PRIORITY, HIGH_PRIORITY) }
        /**
         * An unknown number such as 0 yields UNRECOGNIZED(0) instead of failing, whereas fromName
         * throws.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Priority with name: $name")
    }
}
