/*
 * Loads a cell's nodes into a state flow that the UI collects. refresh collects the paged-files
 * use case for the conversation id from the saved state and maps each emitted Right to Files and
 * each Left to Failed. A new refresh cancels the previous job, so only one load writes at a time.
 * delete calls the delete use case and then refreshes.
 */
package com.dorrotra.android.feature.cells.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorrotra.android.feature.cells.util.FileHelper
import com.dorrotra.kalium.cells.domain.model.CellNode
import com.dorrotra.kalium.cells.domain.usecase.DeleteCellAssetUseCase
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase
import com.dorrotra.kalium.cells.domain.usecase.GetPaginatedFilesFlowUseCase
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The files and folders of a conversation's cell (of all conversations from home), kept fresh after changes. */
@HiltViewModel
class CellViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCellFilesPaged: GetPaginatedFilesFlowUseCase,
    private val deleteCellAssetUseCase: DeleteCellAssetUseCase,
    private val download: DownloadCellFileUseCase,
    private val fileHelper: FileHelper,
    private val kaliumFileSystem: KaliumFileSystem
) : ViewModel() {
    /**
     * Read once at construction from the navigation arguments under the key conversationId; null
     * when the argument is absent.
     */
    private val conversationId: String? = savedStateHandle["conversationId"]
    private val files = MutableStateFlow<CellFilesState>(CellFilesState.Loading)
    /**
     * The running collection; kept so the next refresh can cancel it before starting another.
     */
    private var loading: Job? = null

    /**
     * Read-only view, so only this class changes the state.
     */
    val state: StateFlow<CellFilesState> = files.asStateFlow()

    /** Lists the files again, page by page. */
    fun refresh() {
        loading?.cancel()
        loading = viewModelScope.launch {
            // Each emission replaces the whole state: a Left arriving after Files swaps the shown
            // list for Failed.
            getCellFilesPaged(conversationId).collect { page ->
                files.value = when (page) {
                    is Either.Right -> CellFilesState.Files(page.value)
                    is Either.Left -> CellFilesState.Failed
                }
            }
        }
    }

    fun delete(node: CellNode) {
        viewModelScope.launch {
            deleteCellAssetUseCase(node.uuid)
            // The delete result is not checked; the refresh runs either way and shows whatever the
            // use case then returns.
            refresh()
        }
    }
}

sealed interface CellFilesState {
    data object Loading : CellFilesState
    data object Failed : CellFilesState
    data class Files(val nodes: List<CellNode>) : CellFilesState
}
