/*
 * Holds three composable lambdas that each render AttachmentDraftView for one fixed document
 * attachment, passing empty lambdas for both callback arguments; the three differ only in the
 * upload fields they set.
 */
package com.dorrotra.android.ui.common.attachmentdraft.ui

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.attachmentdraft.model.AttachmentDraftUi

internal object ComposableSingletonsAttachmentFileViewKt {
    internal val lambda1: @Composable () -> Unit = { AttachmentDraftView(AttachmentDraftUi(assetId = "123", versionId = "123", name = "CDR_20220120 Accessibility Report Reviewed Final Plus.doc", previewUrl = "", sizeInBytes = 23462346), {}, {}) }
    /**
     * Same attachment as lambda1, with uploadStatus 0.75f added.
     */
    internal val lambda2: @Composable () -> Unit = { AttachmentDraftView(AttachmentDraftUi(assetId = "123", versionId = "123", name = "CDR_20220120 Accessibility Report Reviewed Final Plus.doc", previewUrl = "", sizeInBytes = 23462346, uploadStatus = 0.75f), {}, {}) }
    /**
     * Sets uploadError = true together with the 0.75f uploadStatus, so the error state is rendered
     * while partial progress is also present.
     */
    internal val lambda3: @Composable () -> Unit = { AttachmentDraftView(AttachmentDraftUi(assetId = "123", versionId = "123", name = "CDR_20220120 Accessibility Report Reviewed Final Plus.doc", previewUrl = "", sizeInBytes = 23462346, uploadStatus = 0.75f, uploadError = true), {}, {}) }
}
