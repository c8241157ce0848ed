package com.dorrotra.android.model

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.ui.WireSessionImageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemoteAssetImageViewModel @Inject constructor(
    private val imageLoader: WireSessionImageLoader
) : ViewModel()
