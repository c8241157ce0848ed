/*
 * Turns the current account's assets into Compose ImageBitmaps. The loader's constructor is
 * private, so Factory is the only way to build one, and it hands over its five dependencies
 * unchanged. avatar then fetches the asset through GetAvatarAssetUseCase on the IO dispatcher and
 * decodes the file it points to.
 */
package com.dorrotra.android.util.ui

import android.content.Context
import android.graphics.BitmapFactory
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.QualifiedID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
    /** The picture of the asset [asset], a user's avatar (downloaded when the account has it not); null when it cannot be had. */
    suspend fun avatar(asset: QualifiedID): ImageBitmap? = withContext(Dispatchers.IO) {
        // The first fold branch yields null, and the second decodes the file at the result's path.
        // BitmapFactory.decodeFile itself returns null for a file it cannot decode, so the caller
        // sees null in both cases and gets no exception from the decode.
        getAvatarAsset(asset).fold({ null }, { BitmapFactory.decodeFile(it.path)?.asImageBitmap() })
    }

    class Factory(
        private val context: Context,
        private val getAvatarAsset: GetAvatarAssetUseCase,
        private val deleteAsset: DeleteAssetUseCase,
        private val getMessageAsset: GetMessageAssetUseCase,
        private val networkStateObserver: NetworkStateObserver
    ) {
        /**
         * Each call builds a new loader that shares the factory's dependency instances.
         */
        fun newImageLoader(): WireSessionImageLoader =
            WireSessionImageLoader(context, getAvatarAsset, deleteAsset, getMessageAsset, networkStateObserver)
    }
}
