/*
 * Single shared callback for an AttachmentDraftUi whose invoke discards the attachment and
 * returns.
 */
package com.dorrotra.android.ui.home.conversations

import com.dorrotra.android.ui.common.attachmentdraft.model.AttachmentDraftUi

internal object NoOpOnAttachmentMenuClick : (AttachmentDraftUi) -> Unit {
    override fun invoke(attachment: AttachmentDraftUi) {
    }
}
