/*
 * Immutable identity passed to every reporter call; its defaults are isRetry false, retry type
 * NONE and attemptSeq 1.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.logic.data.id.QualifiedID

data class ReadReceiptMetricsContext(
    val requestId: String,
    val conversationId: QualifiedID,
    val isRetry: Boolean = false,
    val retryType: ReadReceiptRetryType = ReadReceiptRetryType.NONE,
    val attemptSeq: Int = 1
)
