/*
 * Defines a protobuf enum with two named constants, 0 and 1, plus UNRECOGNIZED, which wraps any
 * other integer so that unexpected wire values still decode. Conversions go through the companion,
 * by number or by name.
 */
package com.dorrotra.kalium.protobuf.backup

import pbandk.Export
import pbandk.Message

@Export
sealed class ExportedEncryptionAlgorithm private constructor(override val value: Int, override val name: String? = null) : Message.Enum {
    /**
     * Equality compares only the numeric value, so UNRECOGNIZED(1) equals BACKUP_AES_GCM.
     */
    override fun equals(other: Any?) = other is ExportedEncryptionAlgorithm && other.value == value
    override fun hashCode() = value.hashCode()
    /**
     * For example, UNRECOGNIZED(7) prints as "ExportedEncryptionAlgorithm.UNRECOGNIZED(value=7)".
     */
    override fun toString() = "ExportedEncryptionAlgorithm.${name ?: "UNRECOGNIZED"}(value=$value)"

    object BACKUP_AES_CBC : ExportedEncryptionAlgorithm(0, "BACKUP_AES_CBC")
    object BACKUP_AES_GCM : ExportedEncryptionAlgorithm(1, "BACKUP_AES_GCM")
    class UNRECOGNIZED(value: Int) : ExportedEncryptionAlgorithm(value)
    companion object : Message.Enum.Companion<ExportedEncryptionAlgorithm> {
        /**
         * This list holds only the two named constants, never an UNRECOGNIZED instance.
         */
        val values: List<ExportedEncryptionAlgorithm> by lazy { listOf(BACKUP_AES_CBC, BACKUP_AES_GCM) }
        override fun fromValue(value: Int): ExportedEncryptionAlgorithm = when (value) {
            0 -> BACKUP_AES_CBC
            1 -> BACKUP_AES_GCM
            else -> UNRECOGNIZED(value)
        }
        /**
         * Unlike fromValue, which never throws, an unknown name here raises
         * IllegalArgumentException.
         */
        override fun fromName(name: String): ExportedEncryptionAlgorithm = when (name) {
            "BACKUP_AES_CBC" -> BACKUP_AES_CBC
            "BACKUP_AES_GCM" -> BACKUP_AES_GCM
            else -> throw IllegalArgumentException("No ExportedEncryptionAlgorithm with name: $name")
        }
    }
}
