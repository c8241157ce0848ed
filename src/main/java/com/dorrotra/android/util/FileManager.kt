package com.dorrotra.android.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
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

    /** Copies what [uri] points at (a file the platform's picker handed over) to [path]; its name, type and size. */
    fun copyToPath(uri: Uri, path: String): FileMetaData? {
        val resolver = context.contentResolver
        val input = (if (uri.scheme == "file") File(uri.path!!).inputStream() else resolver.openInputStream(uri)) ?: return null
        val size = input.use { source -> File(path).outputStream().use { source.copyTo(it) } }
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()
        val mimeType = resolver.getType(uri) ?: mimeTypeOf(name)
        return FileMetaData(name, size, mimeType)
    }

    /** Saves a copy of the file at [path] as [name] in the app's downloads; the copy. */
    fun saveToExternalStorage(name: String, path: String): File {
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
        return File(path).copyTo(File(folder.apply { mkdirs() }, name.ifEmpty { File(path).name }), overwrite = true)
    }

    /** Opens the file at [path] in an app that shows its type; false when none can. */
    fun openWithExternalApp(path: String, mimeType: String): Boolean = start(
        Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(path), mimeType)
    )

    /** Offers the file at [path] to the apps that take shared files. */
    fun shareWithExternalApp(path: String, mimeType: String): Boolean = start(
        Intent.createChooser(Intent(Intent.ACTION_SEND).setType(mimeType).putExtra(Intent.EXTRA_STREAM, contentUri(path)), null)
    )

    private fun start(intent: Intent): Boolean = try {
        context.startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK))
        true
    } catch (e: ActivityNotFoundException) {
        false
    }

    private fun contentUri(path: String): Uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

    companion object {
        fun mimeTypeOf(name: String): String =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase()) ?: "application/octet-stream"
    }
}
