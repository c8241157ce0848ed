package com.dorrotra.kalium.common.logger

import com.dorrotra.kalium.logger.KaliumLogLevel
import com.dorrotra.kalium.logger.KaliumLogger

/** The logger of the SDK's logic. */
val kaliumLogger = KaliumLogger(KaliumLogLevel.INFO, "Kalium")
