package com.dorrotra.kalium.logic.data.message

/**
 * An asset message's file: its name, type and size, what the type adds (an image's size, an audio's
 * length and loudness), the key it is encrypted with and the hash of the encrypted data
 * ([remoteData]), and the plain copy in the account's files ([localDataPath]).
 */
data class AssetContent(
    val sizeInBytes: Long,
    val name: String?,
    val mimeType: String,
    val metadata: AssetMetadata?,
    val remoteData: RemoteData,
    val localDataPath: String?
) {
    sealed interface AssetMetadata {
        data class Image(val width: Int, val height: Int) : AssetMetadata
        data class Audio(val durationMs: Long?, val normalizedLoudness: ByteArray?) : AssetMetadata
    }

    class RemoteData(val otrKey: ByteArray, val sha256: ByteArray, val assetId: String, val assetDomain: String?)

    val isImage: Boolean get() = mimeType.startsWith("image/")
    val isAudio: Boolean get() = mimeType.startsWith("audio/")
}
