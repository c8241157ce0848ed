/*
 * Serializable metadata for one version: only VersionId is required in JSON, while description,
 * draft, head and owner fields default to null when missing.
 */
package com.dorrotra.kalium.cells.sdk.kmp.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class RestVersionMeta(

    @SerialName("VersionId")
    val versionId: String,

    @SerialName("Description")
    val description: String? = null,

    @SerialName("IsDraft")
    val isDraft: Boolean? = null,

    @SerialName("IsHead")
    val isHead: Boolean? = null,

    @SerialName("OwnerUuid")
    val ownerUuid: String? = null,
)
