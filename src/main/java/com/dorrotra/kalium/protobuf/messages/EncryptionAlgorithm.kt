/*
 * Defines a protobuf enum of encryption algorithms for pbandk. Each known value is a singleton
 * object. Numbers read off the wire that match no known value are kept in UNRECOGNIZED instead of
 * being rejected.
 */
package com.dorrotra.kalium.protobuf.messages

import pbandk.Export
import pbandk.Message

@Export
sealed class EncryptionAlgorithm(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality and hashing look only at the number, so UNRECOGNIZED(1) equals AES_GCM.
     */
    override fun equals(other: Any?) = other is EncryptionAlgorithm && other.value == value

    override fun hashCode() = value.hashCode()

    override fun toString() = "EncryptionAlgorithm.${name ?: "UNRECOGNIZED"}(value=$value)"

    object AES_CBC : EncryptionAlgorithm(0, "AES_CBC")

    object AES_GCM : EncryptionAlgorithm(1, "AES_GCM")

    class UNRECOGNIZED(value: Int) : EncryptionAlgorithm(value)

    companion object : Message.Enum.Companion<EncryptionAlgorithm> {
        val values: List<EncryptionAlgorithm> by lazy { listOf(AES_CBC, AES_GCM) }

        /**
         * This never throws, so 7 gives UNRECOGNIZED(7). fromName, by contrast, throws for any
         * name outside the list.
         */
        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)

        override fun fromName(name: String) = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException(
            "No EncryptionAlgorithm with name: $name"
        )
    }
}
