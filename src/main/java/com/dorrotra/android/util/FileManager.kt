package com.dorrotra.android.util

import javax.inject.Inject

/**
 * Saves, copies and shares the files of the app's storage.
 */
class FileManager @Inject constructor()
