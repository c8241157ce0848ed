package com.dorrotra.kalium.logic.feature.asset

/** The largest file a message may carry: images and other files alike, 25 MiB. */
class GetAssetSizeLimitUseCase internal constructor() {
    suspend operator fun invoke(isImage: Boolean): Long = ASSET_SIZE_LIMIT_BYTES

    private companion object {
        const val ASSET_SIZE_LIMIT_BYTES = 25L * 1024 * 1024
    }
}
