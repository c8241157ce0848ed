package com.dorrotra.android.feature.cells.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.cells.util.FileHelper
import com.dorrotra.kalium.cells.domain.usecase.DeleteCellAssetUseCase
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase
import com.dorrotra.kalium.cells.domain.usecase.GetPaginatedFilesFlowUseCase
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CellViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCellFilesPaged: GetPaginatedFilesFlowUseCase,
    private val deleteCellAssetUseCase: DeleteCellAssetUseCase,
    private val download: DownloadCellFileUseCase,
    private val fileHelper: FileHelper,
    private val kaliumFileSystem: KaliumFileSystem
) : ViewModel()
