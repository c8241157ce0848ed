package com.dorrotra.android.model

import androidx.lifecycle.ViewModel
import com.dorrotra.android.util.ui.WireSessionImageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Hands the composables that show the account's pictures (avatars) its image loader. */
@HiltViewModel
class RemoteAssetImageViewModel @Inject constructor(
    val imageLoader: WireSessionImageLoader
) : ViewModel()
