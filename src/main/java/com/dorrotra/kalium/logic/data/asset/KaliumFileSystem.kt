package com.dorrotra.kalium.logic.data.asset

import java.io.File

/**
 * The account's files: assets kept by their id, and a place for files on their way into a message
 * (picked files, sketches, recordings).
 */
class KaliumFileSystem internal constructor(private val rootDir: File) {
    /** A path for a new file named [name] before it is sent. */
    fun tempFilePath(name: String): String = File(rootDir, "temp").apply { mkdirs() }.resolve(name).path

    /** Where the plain data of the asset [assetId] is kept. */
    fun assetPath(assetId: String): String = File(rootDir, "assets").apply { mkdirs() }.resolve(assetId).path
}
