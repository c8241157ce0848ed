package com.dorrotra.android.util

/**
 * The title and message of an error dialog, already resolved against the resources.
 */
data class DialogErrorStrings(val title: String, val message: String)
