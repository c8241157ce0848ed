/*
 * Holds one version record exchanged as JSON, mapping each capitalized JSON key to a Kotlin
 * property through SerialName.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only VersionId is required when decoding, and every other field defaults to null when absent;
 * Size arrives as a string and is stored as propertySize.
 */
@Serializable
public data class RestVersion(
    @SerialName("VersionId") val versionId: String,
    @SerialName("ContentHash") val contentHash: String? = null,
    @SerialName("Description") val description: String? = null,
    @SerialName("Draft") val draft: Boolean? = null,
    @SerialName("ETag") val etag: String? = null,
    @SerialName("IsHead") val isHead: Boolean? = null,
    @SerialName("MTime") val mtime: String? = null,
    @SerialName("OwnerName") val ownerName: String? = null,
    @SerialName("OwnerUuid") val ownerUuid: String? = null,
    @SerialName("Size") val propertySize: String? = null,
)
