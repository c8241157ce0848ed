/*
 * Lists the failure stages recorded in telemetry and passed to reportResult.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

enum class ReadReceiptFailureStage {
    RESOLVE_FAILED,
    BUILD_PAYLOAD_FAILED,
    SEND_FAILED,
    FALLBACK_FAILED,
    UNKNOWN
}
