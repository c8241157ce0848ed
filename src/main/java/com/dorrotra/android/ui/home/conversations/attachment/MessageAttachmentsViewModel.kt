/*
 * A Hilt ViewModel whose constructor takes the saved-state handle, a URI asset handler, use cases
 * that observe, add, remove and retry attachment drafts, a cell upload manager and a file manager.
 * It declares no members beyond these private constructor properties.
 */
package com.dorrotra.android.ui.home.conversations.attachment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.util.FileManager
import com.dorrotra.kalium.cells.domain.CellUploadManager
import com.dorrotra.kalium.cells.domain.usecase.AddAttachmentDraftUseCase
import com.dorrotra.kalium.cells.domain.usecase.ObserveAttachmentDraftsUseCase
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftUseCase
import com.dorrotra.kalium.cells.domain.usecase.RetryAttachmentUploadUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MessageAttachmentsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val handleUriAssetUseCase: HandleUriAssetUseCase,
    private val getAttachmentDrafts: ObserveAttachmentDraftsUseCase,
    private val addAttachmentDraft: AddAttachmentDraftUseCase,
    private val removeAttachmentDraft: RemoveAttachmentDraftUseCase,
    private val retryAttachmentUpload: RetryAttachmentUploadUseCase,
    private val cellUploadManager: CellUploadManager,
    private val fileManager: FileManager
) : ViewModel()
