package com.dorrotra.android.ui.common.attachmentdraft.model

/** A file picked for the next message, shown above the composer until it is sent. */
data class AttachmentDraftUi(
    val assetId: String,
    val versionId: String = "",
    val name: String,
    val previewUrl: String,
    val sizeInBytes: Long,
    val uploadStatus: Float? = null,
    val uploadError: Boolean = false
)
