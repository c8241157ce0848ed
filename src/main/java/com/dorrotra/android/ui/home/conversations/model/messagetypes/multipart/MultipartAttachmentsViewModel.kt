/*
 * Hilt builds this view model with a use case that refreshes a cell asset's state, one that
 * downloads a cell file, a FileManager and the file system, all held in private fields. The class
 * declares no other members.
 */
package com.dorrotra.android.ui.home.conversations.model.messagetypes.multipart

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.FileManager
import com.dorrotra.kalium.cells.domain.usecase.DownloadCellFileUseCase
import com.dorrotra.kalium.cells.domain.usecase.RefreshCellAssetStateUseCase
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MultipartAttachmentsViewModel @Inject constructor(
    private val refreshAssetStateUseCase: RefreshCellAssetStateUseCase,
    private val downloadCellFileUseCase: DownloadCellFileUseCase,
    private val fileManager: FileManager,
    private val kaliumFileSystem: KaliumFileSystem
) : ViewModel()
