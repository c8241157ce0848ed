package com.dorrotra.android.feature.cells.util

import javax.inject.Inject

/**
 * Opens and shares the files of a conversation's cell.
 */
class FileHelper @Inject constructor()
