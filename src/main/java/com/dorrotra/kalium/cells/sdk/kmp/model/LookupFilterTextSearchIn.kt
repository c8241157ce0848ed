/*
 * Models where a text search applies as an enum whose serialized name, string value and toString
 * are the same for each constant; companion helpers turn a constant into that string and map
 * loosely typed input back to a constant.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes where the text search must be performed
 * Values: BaseName,Contents,BaseOrContents
 */
@Serializable
enum class LookupFilterTextSearchIn(val value: String) {

    @SerialName(value = "BaseName")
    BaseName("BaseName"),

    @SerialName(value = "Contents")
    Contents("Contents"),

    @SerialName(value = "BaseOrContents")
    BaseOrContents("BaseOrContents");

    override fun toString(): String = value

    companion object {
        fun encode(data: Any?): String? = if (data is LookupFilterTextSearchIn) data.toString() else null

        fun decode(data: Any?): LookupFilterTextSearchIn? {
            if (data == null) {
                return null
            }
            // decode compares case-insensitively through toString, so "contents" or "CONTENTS"
            // both give Contents, while unmatched input gives null.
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
