/*
 * A single app-wide KaliumLogger at level INFO, tagged App.
 */
package com.dorrotra.android

import com.dorrotra.kalium.logger.KaliumLogLevel
import com.dorrotra.kalium.logger.KaliumLogger

val appLogger = KaliumLogger(KaliumLogLevel.INFO, "App")
