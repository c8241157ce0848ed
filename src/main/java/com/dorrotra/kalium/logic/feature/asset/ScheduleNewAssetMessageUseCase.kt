package com.dorrotra.kalium.logic.feature.asset

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logic.data.asset.KaliumFileSystem
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.message.AssetContent
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.feature.message.OutgoingMessages
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Sends a file of the account's files (an image with its size, an audio with its length) as an
 * asset message: the file is kept under the asset's id, encrypted with a new AES-256 key (the IV in
 * front), and the message carries the key and the hash of the encrypted data.
 */
class ScheduleNewAssetMessageUseCase internal constructor(
    private val kaliumFileSystem: KaliumFileSystem,
    private val outgoingMessages: OutgoingMessages,
    private val selfDomain: String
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
        val assetId = UUID.randomUUID().toString()
        val stored = File(kaliumFileSystem.assetPath(assetId))
        val otrKey = ByteArray(32).also(random::nextBytes)
        val sha256 = try {
            File(assetDataPath).copyTo(stored, overwrite = true)
            val iv = ByteArray(16).also(random::nextBytes)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(otrKey, "AES"), IvParameterSpec(iv)) }
            MessageDigest.getInstance("SHA-256").digest(iv + cipher.doFinal(stored.readBytes()))
        } catch (e: java.io.IOException) {
            return Either.Left(CoreFailure.Unknown(e))
        }
        val metadata = when {
            assetMimeType.startsWith("image/") && assetWidth != null && assetHeight != null -> AssetContent.AssetMetadata.Image(assetWidth, assetHeight)
            assetMimeType.startsWith("audio/") -> AssetContent.AssetMetadata.Audio(audioLengthInMs, audioNormalizedLoudness)
            else -> null
        }
        val content = AssetContent(assetDataSize, assetName, assetMimeType, metadata, AssetContent.RemoteData(otrKey, sha256, assetId, selfDomain), stored.path)
        return outgoingMessages.send(conversationId, MessageContent.Asset(content))
    }

    private companion object {
        val random = SecureRandom()
    }
}
