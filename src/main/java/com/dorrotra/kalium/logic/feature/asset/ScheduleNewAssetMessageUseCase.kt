/*
 * Encrypts a local file, uploads it and sends an asset message pointing at the upload. invoke
 * draws a fresh key and IV, encrypts the whole file with AES-CBC and prepends the IV. It uploads
 * the result, copies the plain file under the key the backend assigned, hashes the uploaded bytes
 * and hands the AssetContent to OutgoingMessages. The steps run in that order; the first failure
 * returns a Left, and nothing already done is undone.
 */
package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.AssetContent
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.feature.message.OutgoingMessages
import com.dorrotra.kalium.network.api.authenticated.asset.AssetApi
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Sends a file of the account's files (an image with its size, an audio with its length) as an
 * asset message: the file is encrypted with a new AES-256 key (the IV in front) and uploaded, its
 * plain data kept under the asset's key, and the message carries the key and the hash of the
 * encrypted data.
 */
class ScheduleNewAssetMessageUseCase internal constructor(
    private val kaliumFileSystem: KaliumFileSystem,
    private val outgoingMessages: OutgoingMessages,
    private val assetApi: AssetApi
) {
    @Suppress("LongParameterList")
    suspend operator fun invoke(
        conversationId: QualifiedID,
        assetDataPath: String,
        assetDataSize: Long,
        assetName: String,
        assetMimeType: String,
        assetWidth: Int?,
        assetHeight: Int?,
        audioLengthInMs: Long,
        audioNormalizedLoudness: ByteArray? = null
    ): Either<CoreFailure, Unit> {
        // 32 bytes make an AES-256 key, new for each file. It travels in the message so recipients
        // can decrypt.
        val otrKey = ByteArray(32).also(random::nextBytes)
        val encrypted = try {
            // The IV is random per upload and goes in front of the ciphertext, where
            // GetMessageAssetUseCase reads it from the first 16 bytes.
            val iv = ByteArray(16).also(random::nextBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(otrKey, "AES"), IvParameterSpec(iv)) }
            // Reads the whole file into memory. A 100-byte file becomes 16 + 112 = 128 bytes,
            // since PKCS5 pads to the next multiple of 16.
            iv + cipher.doFinal(File(assetDataPath).readBytes())
        } catch (e: java.io.IOException) {
            return Either.Left(CoreFailure.Unknown(e))
        }
        // An API failure returns its CoreFailure unchanged. The returned key and domain name the
        // asset from here on.
        val uploaded = wrapApiRequest { assetApi.uploadAsset(encrypted) }.getOrElse { return Either.Left(it) }
        // The plain copy lives under the uploaded key, so the message's local path points at
        // readable data.
        val stored = File(kaliumFileSystem.assetPath(uploaded.key))
        try {
            File(assetDataPath).copyTo(stored, overwrite = true)
        } catch (e: java.io.IOException) {
            return Either.Left(CoreFailure.Unknown(e))
        }
        // The hash covers the IV-prefixed ciphertext exactly as uploaded, which is what the
        // download side checks.
        val sha256 = MessageDigest.getInstance("SHA-256").digest(encrypted)
        // An image gets image metadata only with both dimensions; without them it falls through to
        // null like any other type. Audio metadata is attached for any length, 0 included.
        val metadata = when {
            assetMimeType.startsWith("image/") && assetWidth != null && assetHeight != null -> AssetContent.AssetMetadata.Image(assetWidth, assetHeight)
            assetMimeType.startsWith("audio/") -> AssetContent.AssetMetadata.Audio(audioLengthInMs, audioNormalizedLoudness)
            else -> null
        }
        // The size is the caller's assetDataSize, not the copied file's measured length.
        val content = AssetContent(assetDataSize, assetName, assetMimeType, metadata, AssetContent.RemoteData(otrKey, sha256, uploaded.key, uploaded.domain), stored.path)
        return outgoingMessages.send(conversationId, MessageContent.Asset(content))
    }

    private companion object {
        /**
         * One generator is shared by every instance of this use case.
         */
        val random = SecureRandom()
    }
}
