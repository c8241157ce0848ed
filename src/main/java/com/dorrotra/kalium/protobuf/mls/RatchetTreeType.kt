/*
 * Maps wire integers to a fixed set of ratchet tree kinds, keeping unknown numbers as UNRECOGNIZED
 * instances instead of failing.
 */
package com.dorrotra.kalium.protobuf.mls

import pbandk.Export
import pbandk.Message

@Export
public sealed class RatchetTreeType(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality uses only the number, so UNRECOGNIZED(2) equals DELTA.
     */
    override fun equals(other: Any?): Boolean = other is RatchetTreeType && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = "RatchetTreeType.${name ?: "UNRECOGNIZED"}(value=$value)"

    public object FULL : RatchetTreeType(1, "FULL")
    public object DELTA : RatchetTreeType(2, "DELTA")
    public object REFERENCE : RatchetTreeType(3, "REFERENCE")
    public class UNRECOGNIZED(value: Int) : RatchetTreeType(value)

    public companion object : Message.Enum.Companion<RatchetTreeType> {
        public val values: List<RatchetTreeType> by lazy { listOf(FULL, DELTA, REFERENCE) }
        /**
         * An unlisted number such as 9 yields a new UNRECOGNIZED(9), while an unknown name throws
         * in fromName.
         */
        override fun fromValue(value: Int): RatchetTreeType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String): RatchetTreeType = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No RatchetTreeType with name: $name")
    }
}
