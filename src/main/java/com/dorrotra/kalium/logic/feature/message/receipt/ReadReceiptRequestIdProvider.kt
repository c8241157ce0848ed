/*
 * Declares a single source of request id strings through nextRequestId.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

interface ReadReceiptRequestIdProvider {
    fun nextRequestId(): String
}
