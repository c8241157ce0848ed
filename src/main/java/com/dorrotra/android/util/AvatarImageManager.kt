package com.dorrotra.android.util

import android.content.Context
import android.net.Uri
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/** Keeps the pictures picked as avatars in the app's own files. */
@Singleton
class AvatarImageManager @Inject constructor(
    private val context: Context
) {
    /** A copy of the picture at [uri] in the app's files; null when it cannot be read. */
    fun copyToAvatarFile(uri: Uri): File? = runCatching {
        val file = File(context.filesDir, "avatars/${UUID.randomUUID()}").apply { parentFile?.mkdirs() }
        context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    }.getOrNull()
}
