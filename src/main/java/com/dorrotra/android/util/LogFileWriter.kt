package com.dorrotra.android.util

import android.content.Context

/**
 * Writes the app's and the SDK's logs into files under the app's storage.
 */
class LogFileWriter(private val context: Context)
