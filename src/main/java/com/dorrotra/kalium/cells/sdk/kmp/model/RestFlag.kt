/*
 * Lists request flags whose wire string is the same as each constant's name, and toString returns
 * that string. The companion's encode turns only RestFlag values into text, and decode maps any
 * object back to a constant.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class RestFlag(
    public val `value`: String,
) {
    @SerialName("WithMetaDefaults")
    WithMetaDefaults("WithMetaDefaults"),
    @SerialName("WithMetaCoreOnly")
    WithMetaCoreOnly("WithMetaCoreOnly"),
    @SerialName("WithMetaNone")
    WithMetaNone("WithMetaNone"),
    @SerialName("WithVersionsAll")
    WithVersionsAll("WithVersionsAll"),
    @SerialName("WithVersionsDraft")
    WithVersionsDraft("WithVersionsDraft"),
    @SerialName("WithVersionsPublished")
    WithVersionsPublished("WithVersionsPublished"),
    @SerialName("WithPreSignedURLs")
    WithPreSignedURLs("WithPreSignedURLs"),
    ;

    override fun toString(): String = value

    public companion object {
        public fun encode(`data`: Any?): String? = if (data is RestFlag) data.toString() else null

        public fun decode(`data`: Any?): RestFlag? {
            var result: RestFlag? = null
            if (data != null) {
                // Decoding ignores case, so "withmetanone" maps to WithMetaNone.
                val dataString = data.toString().lowercase()
                for (enumValue in entries) {
                    // A RestFlag instance is matched directly before the string is compared.
                    if (data == enumValue) {
                        result = enumValue
                        break
                    }
                    if (dataString == enumValue.toString().lowercase()) {
                        result = enumValue
                        break
                    }
                }
            }
            // Stays null when the input is null or no constant matches.
            return result
        }
    }
}
