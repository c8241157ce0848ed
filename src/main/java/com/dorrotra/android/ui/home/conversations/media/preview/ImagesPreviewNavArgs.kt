package com.dorrotra.android.ui.home.conversations.media.preview

import android.net.Uri
import com.dorrotra.kalium.logic.data.id.QualifiedID

/** The images picked for the conversation. */
data class ImagesPreviewNavArgs(val conversationId: QualifiedID, val assetUriList: ArrayList<Uri>)
