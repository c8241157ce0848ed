/*
 * Shared logger of the network package, tagged "Network" at INFO level.
 */
package com.dorrotra.kalium.network

import com.dorrotra.kalium.logger.KaliumLogLevel
import com.dorrotra.kalium.logger.KaliumLogger

internal val kaliumLogger = KaliumLogger(KaliumLogLevel.INFO, "Network")
