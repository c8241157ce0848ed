/*
 * Returns a user's picture file, preferring the copy recorded in the assets table and falling back
 * to a backend download. The lookup, the download and the write each run in a wrapper returning
 * Either, chained with flatMap. The first Left stops the chain and is returned unchanged.
 */
package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.wrapStorageRequest
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.conversation.toApi
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.persistence.UserDatabase
import java.io.File
import kotlinx.datetime.Clock

/**
 * The file of a user's picture, the asset [assetKey]: the one the account keeps, else downloaded
 * from the backend to where the account keeps assets, and kept.
 */
class GetAvatarAssetUseCase internal constructor(
    private val database: UserDatabase,
    private val assetApi: AssetApi,
    private val fileSystem: KaliumFileSystem
) {
    /**
     * A row whose file is gone from disk counts as missing, because takeIf(exists) turns it into
     * null and triggers a fresh download.
     */
    suspend operator fun invoke(assetKey: QualifiedID): Either<CoreFailure, File> =
        wrapStorageRequest { database.assetsQueries.selectByKey(assetKey.value).executeAsOneOrNull()?.let { File(it.data_path) }?.takeIf { it.exists() } }
            .flatMap { kept ->
                if (kept != null) Either.Right(kept) else wrapApiRequest { assetApi.downloadAsset(assetKey.toApi()) }.flatMap { data ->
                    wrapStorageRequest {
                        // Writes the downloaded bytes unchanged to the account's path for this
                        // key, overwriting any file already there.
                        val file = File(fileSystem.assetPath(assetKey.value)).apply { writeBytes(data) }
                        // Records the path, the byte count and the current epoch milliseconds, so
                        // the next call finds the file through the table.
                        database.assetsQueries.insertAsset(assetKey.value, assetKey.domain, file.path, data.size.toLong(), Clock.System.now().toEpochMilliseconds())
                        file
                    }
                }
            }
}
