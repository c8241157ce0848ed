package com.dorrotra.android.ui.home.conversations.usecase

import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import javax.inject.Inject

class HandleUriAssetUseCase @Inject constructor(
    private val getAssetSizeLimit: GetAssetSizeLimitUseCase,
    private val fileManager: FileManager,
    private val kaliumFileSystem: KaliumFileSystem,
    private val dispatchers: DispatcherProvider
)
