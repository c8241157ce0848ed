/*
 * Holds two composable lambdas that render AttachmentDraftView for one fixed image attachment with
 * empty callbacks; the second adds uploadStatus 0.75f.
 */
package com.dorrotra.android.ui.common.attachmentdraft.ui

import androidx.compose.runtime.Composable
import com.dorrotra.android.ui.common.attachmentdraft.model.AttachmentDraftUi

internal object ComposableSingletonsAttachmentImageViewKt {
    /**
     * Unlike the document samples, versionId is not passed here.
     */
    internal val lambda1: @Composable () -> Unit = { AttachmentDraftView(AttachmentDraftUi(assetId = "123", name = "Test Image.jpg", previewUrl = "", sizeInBytes = 23462346), {}, {}) }
    internal val lambda2: @Composable () -> Unit = { AttachmentDraftView(AttachmentDraftUi(assetId = "123", name = "Test Image.jpg", previewUrl = "", sizeInBytes = 23462346, uploadStatus = 0.75f), {}, {}) }
}
