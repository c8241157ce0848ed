package com.dorrotra.android.feature.cells.ui.publiclink

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.feature.cells.util.FileHelper
import com.dorrotra.kalium.cells.domain.usecase.publiclink.CreatePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.DeletePublicLinkUseCase
import com.dorrotra.kalium.cells.domain.usecase.publiclink.GetPublicLinkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PublicLinkViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val createPublicLink: CreatePublicLinkUseCase,
    private val getPublicLinkUseCase: GetPublicLinkUseCase,
    private val deletePublicLinkUseCase: DeletePublicLinkUseCase,
    private val fileHelper: FileHelper
) : ViewModel()
