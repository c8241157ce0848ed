package com.dorrotra.android.util

/**
 * Reads, scales and rotates the images that the user picks.
 */
class ImageUtil
