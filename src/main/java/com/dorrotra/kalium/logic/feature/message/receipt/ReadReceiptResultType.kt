/*
 * Lists the outcomes passed to reportResult, separating plain results from fallback results.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

enum class ReadReceiptResultType {
    SUCCESS,
    FAILED,
    FALLBACK_SUCCESS,
    FALLBACK_FAILED
}
