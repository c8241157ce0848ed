package com.dorrotra.android.util

import android.graphics.BitmapFactory

/**
 * Reads, scales and rotates the images that the user picks.
 */
class ImageUtil {
    /** The width and height of the image at [path]; none when it is no image. */
    fun imageSize(path: String): Pair<Int, Int>? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return (options.outWidth to options.outHeight).takeIf { it.first > 0 && it.second > 0 }
    }
}
