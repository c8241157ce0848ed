/*
 * Represents a metadata operation as an enum serialized under its constant's own name; encode
 * returns that name only for MetaUpdateOp arguments and null otherwise.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Operation to perform on metadata
 * Values: PUT,DELETE
 */
@Serializable
enum class MetaUpdateOp(val value: String) {

    @SerialName(value = "PUT")
    PUT("PUT"),

    @SerialName(value = "DELETE")
    DELETE("DELETE");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is MetaUpdateOp) data.toString() else null

        fun decode(data: Any?): MetaUpdateOp? {
            if (data == null) {
                return null
            }
            // Any input's toString is lowercased and compared with each lowercased value, so "put"
            // gives PUT while "patch" gives null.
            val normalizedData = data.toString().lowercase()
            for (enumValue in values()) {
                if (data === enumValue) {
                    return enumValue
                }
                if (normalizedData == enumValue.toString().lowercase()) {
                    return enumValue
                }
            }
            return null
        }
    }
}
