/*
 * Holds the metadata of one file preview, read from and written to JSON through
 * kotlinx.serialization with capitalized key names. Every property is nullable and defaults to
 * null, so keys missing from the payload decode without error.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestFilePreview(
    @SerialName("Bucket")
    public val bucket: String? = null,
    @SerialName("ContentType")
    public val contentType: String? = null,
    @SerialName("Dimension")
    public val dimension: Int? = null,
    @SerialName("Error")
    public val error: Boolean? = null,
    @SerialName("Key")
    public val key: String? = null,
    @SerialName("PreSignedGET")
    public val preSignedGET: RestPreSignedURL? = null,
    @SerialName("Processing")
    public val processing: Boolean? = null,
)
