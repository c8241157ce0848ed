package com.dorrotra.kalium.logger

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The SDK's logger: messages below [logLevel] are dropped, the rest go to java.util.logging under [tag].
 */
class KaliumLogger(val logLevel: KaliumLogLevel, private val tag: String) {
    private val logger: Logger = Logger.getLogger(tag)

    fun d(message: String) = log(KaliumLogLevel.DEBUG, Level.FINE, message)
    fun i(message: String) = log(KaliumLogLevel.INFO, Level.INFO, message)
    fun w(message: String) = log(KaliumLogLevel.WARN, Level.WARNING, message)
    fun e(message: String) = log(KaliumLogLevel.ERROR, Level.SEVERE, message)

    /** The same logger with the feature's name added to its tag, e.g. "Kalium:MESSAGES". */
    fun withFeatureId(featureId: ApplicationFlow): KaliumLogger = KaliumLogger(logLevel, "$tag:${featureId.name}")

    private fun log(level: KaliumLogLevel, julLevel: Level, message: String) {
        if (logLevel != KaliumLogLevel.DISABLED && level.ordinal >= logLevel.ordinal) {
            logger.log(julLevel, message)
            if (cloudLogging) when (level) {
                KaliumLogLevel.VERBOSE -> CloudLogger.v(tag, message)
                KaliumLogLevel.DEBUG -> CloudLogger.d(tag, message)
                KaliumLogLevel.INFO -> CloudLogger.i(tag, message)
                KaliumLogLevel.WARN -> CloudLogger.w(tag, message)
                else -> CloudLogger.e(tag, message)
            }
        }
    }

    companion object {
        /** Set by the application once it started [CloudLogger]: from then on the lines go there too. */
        @Volatile
        var cloudLogging = false

        /** The parts of the SDK a log line can be tagged with. */
        enum class ApplicationFlow { MESSAGES, EVENT_RECEIVER }
    }
}
