/*
 * Resolves an asset message to a decrypted file on disk. invoke loads the message and uses its
 * local path if that file exists; otherwise download fetches the encrypted bytes. Those bytes are
 * rejected unless their SHA-256 matches the message's hash. They are then decrypted with AES-CBC,
 * taking the first 16 bytes as the IV, written to the account's asset path and recorded in the
 * assets table. Every failure, from an unknown message to a wrong hash, ends as
 * MessageAssetResult.Failure with no reason attached.
 */
package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.AssetContent
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import com.dorrotra.kalium.network.api.model.QualifiedIDDTO
import com.dorrotra.kalium.persistence.AssetsQueries
import java.io.File
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The plain data of an asset message: where it is kept in the account's files, its name and size.
 * One the account does not keep is downloaded, checked against the message's hash, decrypted with
 * its key and kept.
 */
class GetMessageAssetUseCase internal constructor(
    private val messageRepository: MessageRepository,
    private val assetApi: AssetApi,
    private val kaliumFileSystem: KaliumFileSystem,
    private val assetsQueries: AssetsQueries
) {
    suspend operator fun invoke(conversationId: QualifiedID, messageId: String): MessageAssetResult =
        messageRepository.getMessageById(conversationId, messageId).fold({ MessageAssetResult.Failure }, { message ->
            val asset = ((message as? com.dorrotra.kalium.logic.data.message.Message.Regular)?.content as? MessageContent.Asset)?.value
            // The stored path is used only while its file still exists. The download runs only
            // when the message holds asset content.
            val path = asset?.localDataPath?.takeIf { File(it).exists() } ?: asset?.let { download(it.remoteData, it.sizeInBytes) }
            // A message that is not a regular asset message gives Failure. A missing asset name
            // becomes an empty string.
            if (asset == null || path == null) MessageAssetResult.Failure
            else MessageAssetResult.Success(path, asset.sizeInBytes, asset.name.orEmpty(), asset.mimeType)
        })

    private suspend fun download(remote: AssetContent.RemoteData, size: Long): String? {
        // Without an asset domain no qualified id can be built, so nothing is downloaded.
        val domain = remote.assetDomain ?: return null
        val encrypted = wrapApiRequest { assetApi.downloadAsset(QualifiedIDDTO(remote.assetId, domain)) }.fold({ return null }, { it })
        // The hash covers the still-encrypted bytes, IV included. Data shorter than the 16-byte IV
        // is rejected before the IV is read from it.
        if (!MessageDigest.getInstance("SHA-256").digest(encrypted).contentEquals(remote.sha256) || encrypted.size < IV_SIZE) return null
        // A wrong key, bad padding or a failed write lands in the catch and yields null, so no
        // table row is written for it.
        val file = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(remote.otrKey, "AES"), IvParameterSpec(encrypted, 0, IV_SIZE)) }
            // Bytes 0 to 15 are the IV and the rest is ciphertext. For example, 48 downloaded
            // bytes leave 32 of ciphertext, which decrypt to at most 31 bytes once the PKCS5
            // padding is stripped.
            File(kaliumFileSystem.assetPath(remote.assetId)).apply { writeBytes(cipher.doFinal(encrypted, IV_SIZE, encrypted.size - IV_SIZE)) }
        } catch (e: Exception) {
            return null
        }
        // Records the size given by the message, not the length of the decrypted file.
        assetsQueries.insertAsset(remote.assetId, domain, file.path, size, System.currentTimeMillis())
        return file.path
    }

    private companion object {
        const val IV_SIZE = 16
    }
}

/**
 * Success carries the decrypted file's path with the message's size, name and MIME type.
 */
sealed interface MessageAssetResult {
    data class Success(val decodedAssetPath: String, val assetSize: Long, val assetName: String, val mimeType: String) : MessageAssetResult
    data object Failure : MessageAssetResult
}
