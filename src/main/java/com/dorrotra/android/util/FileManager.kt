package com.dorrotra.android.util

import android.content.Context
import android.net.Uri
import java.io.File
import javax.inject.Inject

/**
 * Saves, copies and shares the files of the app's storage.
 */
class FileManager @Inject constructor(private val context: Context) {

    /** Writes [source] to the document at [destination] the user picked. */
    fun copyToUri(source: File, destination: Uri) {
        context.contentResolver.openOutputStream(destination)!!.use { output -> source.inputStream().use { it.copyTo(output) } }
    }

    /** Reads the document at [source] the user picked into [destination]. */
    fun copyToPath(source: Uri, destination: File) {
        context.contentResolver.openInputStream(source)!!.use { input -> destination.outputStream().use { input.copyTo(it) } }
    }
}
