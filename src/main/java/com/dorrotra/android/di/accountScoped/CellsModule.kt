/*
 * Gives ViewModels the file-cell features of the current account. provideCellsScope fetches the
 * cells scope from the session that CoreLogic returns for the injected QualifiedID. The remaining
 * providers hand out the attachment-draft, upload, node-listing, asset and public-link objects
 * held by that scope. Every other provider takes CellsScope as its sole input, so all these
 * objects come from a scope resolved for the single QualifiedID binding in the graph.
 */
package com.dorrotra.android.di.accountScoped

import com.dorrotra.kalium.cells.CellsScope
import com.dorrotra.kalium.cells.domain.CellUploadManager
import com.dorrotra.kalium.cells.domain.usecase.AddAttachmentDraftUseCase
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
import com.dorrotra.kalium.logic.CoreLogic
import com.dorrotra.kalium.logic.data.id.QualifiedID
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
class CellsModule {

    @Provides
    fun provideAddAttachmentUseCase(cellsScope: CellsScope): AddAttachmentDraftUseCase =
        cellsScope.addAttachmentDraft

    /**
     * CellUploadManager is the one binding here that is not a use case. It is still taken straight
     * from the scope, so this module does not construct it.
     */
    @Provides
    fun provideCellUploadManager(cellsScope: CellsScope): CellUploadManager =
        cellsScope.cellUploadManager

    /**
     * The parameter name accountId is irrelevant to Dagger; it receives whatever unqualified
     * QualifiedID binding the ViewModel graph holds.
     */
    @Provides
    fun provideCellsScope(coreLogic: CoreLogic, accountId: QualifiedID): CellsScope =
        coreLogic.getSessionScope(accountId).cells

    /**
     * This name, like provideDeletePublicUrlUseCase and provideGetPublicUrlUseCase, says Url.
     * Injection is still keyed on the public-link types these methods return.
     */
    @Provides
    fun provideCreatePublicUrlUseCase(cellsScope: CellsScope): CreatePublicLinkUseCase =
        cellsScope.createPublicLink

    @Provides
    fun provideDeleteCellAssetUseCase(cellsScope: CellsScope): DeleteCellAssetUseCase =
        cellsScope.deleteCellAsset

    @Provides
    fun provideDeletePublicUrlUseCase(cellsScope: CellsScope): DeletePublicLinkUseCase =
        cellsScope.deletePublicLink

    @Provides
    fun provideDownloadUseCase(cellsScope: CellsScope): DownloadCellFileUseCase =
        cellsScope.downloadCellFile

    /**
     * Binds SetWireCellForConversationUseCase; the method name is not used by injection.
     */
    @Provides
    fun provideEnableCellUseCase(cellsScope: CellsScope): SetWireCellForConversationUseCase =
        cellsScope.setWireCellForConversation

    @Provides
    fun provideGetPublicUrlUseCase(cellsScope: CellsScope): GetPublicLinkUseCase =
        cellsScope.getPublicLink

    @Provides
    fun provideObserveAttachmentsUseCase(cellsScope: CellsScope): ObserveAttachmentDraftsUseCase =
        cellsScope.observeAttachmentDrafts

    /**
     * GetNodesUseCase and GetPaginatedFilesFlowUseCase are separate bindings backed by separate
     * scope properties, so a ViewModel may ask for either one or both.
     */
    @Provides
    fun provideObserveFilesUseCase(cellsScope: CellsScope): GetNodesUseCase =
        cellsScope.getNodes

    @Provides
    fun provideObservePagedFilesUseCase(cellsScope: CellsScope): GetPaginatedFilesFlowUseCase =
        cellsScope.getPaginatedFilesFlow

    @Provides
    fun providePublishAttachmentsUseCase(cellsScope: CellsScope): PublishAttachmentsUseCase =
        cellsScope.publishAttachments

    @Provides
    fun provideRefreshAssetUseCase(cellsScope: CellsScope): RefreshCellAssetStateUseCase =
        cellsScope.refreshCellAssetState

    /**
     * Single-draft and multi-draft removal are distinct types, so both providers can coexist
     * without a duplicate-binding error.
     */
    @Provides
    fun provideRemoveAttachmentUseCase(cellsScope: CellsScope): RemoveAttachmentDraftUseCase =
        cellsScope.removeAttachmentDraft

    @Provides
    fun provideRemoveAttachmentsUseCase(cellsScope: CellsScope): RemoveAttachmentDraftsUseCase =
        cellsScope.removeAttachmentDrafts

    @Provides
    fun provideRetryAttachmentUploadUseCase(cellsScope: CellsScope): RetryAttachmentUploadUseCase =
        cellsScope.retryAttachmentUpload
}
