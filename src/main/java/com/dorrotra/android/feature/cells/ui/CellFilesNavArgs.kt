package com.dorrotra.android.feature.cells.ui

/** The conversation whose files are listed; null for the files of all conversations. */
data class CellFilesNavArgs(val conversationId: String? = null)
