package com.dorrotra.android.util.ui

import android.content.Context
import com.dorrotra.kalium.logic.feature.asset.DeleteAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetAvatarAssetUseCase
import com.dorrotra.kalium.logic.feature.asset.GetMessageAssetUseCase
import com.dorrotra.kalium.network.NetworkStateObserver

/**
 * Loads the current account's images (avatars, image messages) for the UI.
 */
class WireSessionImageLoader private constructor(
    private val context: Context,
    private val getAvatarAsset: GetAvatarAssetUseCase,
    private val deleteAsset: DeleteAssetUseCase,
    private val getMessageAsset: GetMessageAssetUseCase,
    private val networkStateObserver: NetworkStateObserver
) {
    class Factory(
        private val context: Context,
        private val getAvatarAsset: GetAvatarAssetUseCase,
        private val deleteAsset: DeleteAssetUseCase,
        private val getMessageAsset: GetMessageAssetUseCase,
        private val networkStateObserver: NetworkStateObserver
    ) {
        fun newImageLoader(): WireSessionImageLoader =
            WireSessionImageLoader(context, getAvatarAsset, deleteAsset, getMessageAsset, networkStateObserver)
    }
}
