/*
 * Hands out the Cells use cases, which share one lazily built NodeServiceApi among those that talk
 * to the server. Each read of nodeServiceApi reapplies the current access token before returning
 * the client. Those use cases take a lambda rather than the client, so the token is fetched when
 * they run, not when they are made. Every use case property builds a new instance on each read.
 */
package com.dorrotra.kalium.cells

import com.dorrotra.kalium.cells.domain.CellUploadManager
import com.dorrotra.kalium.cells.sdk.kmp.api.NodeServiceApi
import com.dorrotra.kalium.cells.domain.usecase.AddAttachmentDraftUseCase
import com.dorrotra.kalium.cells.domain.usecase.CreateFolderUseCase
import com.dorrotra.kalium.cells.domain.usecase.DeleteCellAssetUseCase
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase
import com.dorrotra.kalium.cells.domain.usecase.GetNodesUseCase
import com.dorrotra.kalium.cells.domain.usecase.GetPaginatedFilesFlowUseCase
import com.dorrotra.kalium.cells.domain.usecase.ObserveAttachmentDraftsUseCase
import com.dorrotra.kalium.cells.domain.usecase.PublishAttachmentsUseCase
import com.dorrotra.kalium.cells.domain.usecase.RefreshCellAssetStateUseCase
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftUseCase
import com.dorrotra.kalium.cells.domain.usecase.RemoveAttachmentDraftsUseCase
import com.dorrotra.kalium.cells.domain.usecase.RetryAttachmentUploadUseCase
import com.dorrotra.kalium.cells.domain.usecase.SetWireCellForConversationUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.CreatePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.DeletePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.GetPublicLinkUseCase

/**
 * The account's Cells file server: at the configured [cellsBaseUrl], authorised by the account's
 * access token (the same bearer token as its backend calls).
 */
class CellsScope internal constructor(
    private val cellsBaseUrl: String?,
    private val accessToken: () -> String?
) {
    /**
     * Built on first use only. If cellsBaseUrl is null, that use throws IllegalArgumentException
     * from requireNotNull, and because lazy does not cache a failed initializer, every later use
     * throws again.
     */
    private val nodeServiceClient: NodeServiceApi by lazy {
        NodeServiceApi(baseUrl = requireNotNull(cellsBaseUrl) { "no Cells server URL is configured" })
    }

    /**
     * Returns the one shared client after setting its token on this read, so all callers see
     * whichever token was applied last.
     */
    internal val nodeServiceApi: NodeServiceApi
        get() = nodeServiceClient.apply {
            // A null token leaves any previously set bearer token in place rather than clearing
            // it.
            accessToken()?.let(::setBearerToken)
        }

    /**
     * Use cases built without a lambda get no client from this scope.
     */
    val addAttachmentDraft: AddAttachmentDraftUseCase get() = AddAttachmentDraftUseCase()
    val cellUploadManager: CellUploadManager get() = CellUploadManager()
    /**
     * Passing { nodeServiceApi } defers both the lazy build and the token refresh until the use
     * case runs.
     */
    val createPublicLink: CreatePublicLinkUseCase get() = CreatePublicLinkUseCase { nodeServiceApi }
    val createFolder: CreateFolderUseCase get() = CreateFolderUseCase { nodeServiceApi }
    val deleteCellAsset: DeleteCellAssetUseCase get() = DeleteCellAssetUseCase { nodeServiceApi }
    val deletePublicLink: DeletePublicLinkUseCase get() = DeletePublicLinkUseCase { nodeServiceApi }
    val downloadCellFile: DownloadCellFileUseCase get() = DownloadCellFileUseCase()
    val getNodes: GetNodesUseCase get() = GetNodesUseCase()
    val getPaginatedFilesFlow: GetPaginatedFilesFlowUseCase get() = GetPaginatedFilesFlowUseCase { nodeServiceApi }
    val getPublicLink: GetPublicLinkUseCase get() = GetPublicLinkUseCase { nodeServiceApi }
    val observeAttachmentDrafts: ObserveAttachmentDraftsUseCase get() = ObserveAttachmentDraftsUseCase()
    val publishAttachments: PublishAttachmentsUseCase get() = PublishAttachmentsUseCase()
    val refreshCellAssetState: RefreshCellAssetStateUseCase get() = RefreshCellAssetStateUseCase()
    val removeAttachmentDraft: RemoveAttachmentDraftUseCase get() = RemoveAttachmentDraftUseCase()
    val removeAttachmentDrafts: RemoveAttachmentDraftsUseCase get() = RemoveAttachmentDraftsUseCase()
    val retryAttachmentUpload: RetryAttachmentUploadUseCase get() = RetryAttachmentUploadUseCase()
    val setWireCellForConversation: SetWireCellForConversationUseCase get() = SetWireCellForConversationUseCase()
}
