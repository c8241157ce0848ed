/*
 * Copies a picked file into the account's temporary files under a random key, on the IO
 * dispatcher. It then checks the copy's size against the limit for its kind. The result tells the
 * caller whether the copy is ready to send, too large, or failed.
 */
package com.dorrotra.android.ui.home.conversations.usecase

import android.net.Uri
import com.dorrotra.android.ui.home.conversations.model.AssetBundle
import com.dorrotra.android.util.FileManager
import com.dorrotra.android.util.dispatchers.DispatcherProvider
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.feature.asset.GetAssetSizeLimitUseCase
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.withContext

/** Copies a file the platform's picker handed over into the account's files, ready to be sent. */
class HandleUriAssetUseCase @Inject constructor(
    private val getAssetSizeLimit: GetAssetSizeLimitUseCase,
    private val fileManager: FileManager,
    private val kaliumFileSystem: KaliumFileSystem,
    private val dispatchers: DispatcherProvider
) {
    /**
     * A new random key per call means two picks of the same file get separate copies.
     */
    suspend operator fun invoke(uri: Uri): Result = withContext(dispatchers.io()) {
        val key = UUID.randomUUID().toString()
        val path = kaliumFileSystem.tempFilePath(key)
        // An I/O error and a null result from the copy both end in Failure.Unknown.
        val metadata = try {
            fileManager.copyToPath(uri, path)
        } catch (e: java.io.IOException) {
            null
        } ?: return@withContext Result.Failure.Unknown
        val bundle = AssetBundle(key, metadata.mimeType, path, metadata.sizeInBytes, metadata.name)
        // The limit depends on whether the bundle is an image. A size exactly equal to the limit
        // still passes.
        if (metadata.sizeInBytes > getAssetSizeLimit(bundle.isImage)) {
            // The oversized copy is deleted so that it does not stay in the temporary files.
            File(path).delete()
            Result.Failure.AssetTooLarge
        } else Result.Success(bundle)
    }

    /**
     * Success carries the bundle. The two failures are kept apart so that callers can show
     * different texts.
     */
    sealed interface Result {
        data class Success(val assetBundle: AssetBundle) : Result
        sealed interface Failure : Result {
            data object AssetTooLarge : Failure
            data object Unknown : Failure
        }
    }
}
