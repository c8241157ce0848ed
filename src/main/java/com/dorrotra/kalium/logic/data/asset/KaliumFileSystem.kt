package com.dorrotra.kalium.logic.data.asset

import java.io.File

/** The account's own files: a cache folder for files the app makes and hands on (backups...). */
class KaliumFileSystem internal constructor(val rootCachePath: File) {
    /** A file of that name in the cache folder, made anew. */
    fun tempFilePath(name: String): File = File(rootCachePath, name).also { rootCachePath.mkdirs(); it.delete() }
}
