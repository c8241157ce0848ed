/*
 * Defines the callback that receives native log lines, each with a level from OFF to ERROR and an
 * optional context string.
 */
package com.dorrotra.crypto.uniffi

/**
 * Receives the native library's log lines.
 */
interface CoreCryptoLogger {
    fun `log`(`level`: CoreCryptoLogLevel, `message`: kotlin.String, `context`: kotlin.String?)
}

enum class CoreCryptoLogLevel {
    OFF,
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR;

    companion object
}
