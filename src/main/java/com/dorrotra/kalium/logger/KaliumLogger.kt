package com.dorrotra.kalium.logger

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The SDK's logger: messages below [logLevel] are dropped, the rest go to java.util.logging under [tag].
 */
class KaliumLogger(val logLevel: KaliumLogLevel, tag: String) {
    private val logger: Logger = Logger.getLogger(tag)

    fun d(message: String) = log(KaliumLogLevel.DEBUG, Level.FINE, message)
    fun i(message: String) = log(KaliumLogLevel.INFO, Level.INFO, message)
    fun e(message: String) = log(KaliumLogLevel.ERROR, Level.SEVERE, message)

    private fun log(level: KaliumLogLevel, julLevel: Level, message: String) {
        if (logLevel != KaliumLogLevel.DISABLED && level.ordinal >= logLevel.ordinal) logger.log(julLevel, message)
    }
}
