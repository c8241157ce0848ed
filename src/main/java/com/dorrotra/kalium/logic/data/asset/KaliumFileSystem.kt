package com.dorrotra.kalium.logic.data.asset

import java.io.File

/**
 * The account's files: assets kept by their id, and a place for files the app makes and hands on
 * (picked files, sketches, recordings on their way into a message; backups).
 */
class KaliumFileSystem internal constructor(private val rootDir: File) {
    /** A path for a new file named [name], made anew. */
    fun tempFilePath(name: String): String = File(rootDir, "temp").apply { mkdirs() }.resolve(name).apply { delete() }.path

    /** Where the plain data of the asset [assetId] is kept. */
    fun assetPath(assetId: String): String = File(rootDir, "assets").apply { mkdirs() }.resolve(assetId).path
}
