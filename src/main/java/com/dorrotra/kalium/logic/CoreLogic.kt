package com.dorrotra.kalium.logic

/**
 * Android's value for the expect declaration; common code reads this fixed string.
 */
actual val clientPlatform: String = "android"
