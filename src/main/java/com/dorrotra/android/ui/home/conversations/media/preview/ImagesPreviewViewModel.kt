package com.dorrotra.android.ui.home.conversations.media.preview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dorrotra.android.ui.home.conversations.usecase.HandleUriAssetUseCase
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ImagesPreviewViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val handleUriAsset: HandleUriAssetUseCase,
    private val dispatchers: DispatcherProvider
) : ViewModel()
