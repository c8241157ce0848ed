/*
 * Log severity levels, ordered lowest to highest, with DISABLED last.
 */
package com.dorrotra.kalium.logger

public enum class KaliumLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, DISABLED }
