package com.dorrotra.android.util

import android.content.Context
import java.io.File
import java.util.logging.FileHandler
import java.util.logging.Logger
import java.util.logging.SimpleFormatter

/**
 * Writes the app's and the SDK's logs into files under the app's storage.
 */
class LogFileWriter(private val context: Context) {

    /** The file the logs go to while logging is on. */
    val activeLoggingFile: File get() = File(context.filesDir, "logs/$LOG_FILE_NAME")

    /** From now on every log line of the app and the SDK (java.util.logging's root) is appended to the file too. */
    fun start(): Unit = synchronized(Companion) {
        if (handler != null) return
        activeLoggingFile.parentFile?.mkdirs()
        handler = FileHandler(activeLoggingFile.path, true).apply { formatter = SimpleFormatter() }
            .also { Logger.getLogger("").addHandler(it) }
    }

    fun stop() = synchronized(Companion) {
        handler?.let {
            Logger.getLogger("").removeHandler(it)
            it.close()
        }
        handler = null
    }

    fun deleteAllLogFiles() {
        stop()
        activeLoggingFile.parentFile?.deleteRecursively()
    }

    private companion object {
        const val LOG_FILE_NAME = "dorrotra.log"
        var handler: FileHandler? = null
    }
}
