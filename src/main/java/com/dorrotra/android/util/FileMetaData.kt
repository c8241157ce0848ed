/*
 * Value holder for a file's name, size in bytes and MIME type; all fields default to empty or
 * zero.
 */
package com.dorrotra.android.util

data class FileMetaData(
    val name: String = "",
    val sizeInBytes: Long = 0L,
    val mimeType: String = ""
)
