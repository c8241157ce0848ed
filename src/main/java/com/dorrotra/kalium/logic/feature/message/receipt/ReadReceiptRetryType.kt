/*
 * Lists the retry kinds carried by ReadReceiptMetricsContext; NONE is its default.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

enum class ReadReceiptRetryType {
    NONE,
    INTERNAL_FALLBACK,
    EXTERNAL_RETRY
}
