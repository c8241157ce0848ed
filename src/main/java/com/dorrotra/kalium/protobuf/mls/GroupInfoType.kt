/*
 * Models the group info type as an open protobuf enum: named objects for known numbers, plus
 * UNRECOGNIZED for any other number.
 */
package com.dorrotra.kalium.protobuf.mls

import pbandk.Export
import pbandk.Message

@Export
sealed class GroupInfoType(override val value: Int, override val name: String?) : Message.Enum {

    object PUBLIC_GROUP_STATE : GroupInfoType(1, "PUBLIC_GROUP_STATE")
    object GROUP_INFO : GroupInfoType(2, "GROUP_INFO")
    object GROUP_INFO_JWE : GroupInfoType(3, "GROUP_INFO_JWE")
    class UNRECOGNIZED(value: Int) : GroupInfoType(value, null)

    /**
     * Equality and hashing use only the number, so UNRECOGNIZED(2) equals GROUP_INFO.
     */
    override fun equals(other: Any?) = other is GroupInfoType && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "GroupInfoType.${name ?: "UNRECOGNIZED"}(value=$value)"


    companion object : Message.Enum.Companion<GroupInfoType> {
        val values: List<GroupInfoType> by lazy { listOf(PUBLIC_GROUP_STATE, GROUP_INFO, GROUP_INFO_JWE) }
        /**
         * An unknown number such as 7 yields UNRECOGNIZED(7) rather than failing, while fromName
         * throws instead.
         */
        override fun fromValue(value: Int) = values.find { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) = values.find { it.name == name } ?: throw IllegalArgumentException("No GroupInfoType with name: $name")
    }
}
