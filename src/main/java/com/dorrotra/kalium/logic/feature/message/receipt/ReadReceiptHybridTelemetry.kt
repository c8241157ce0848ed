/*
 * Mutable read receipt telemetry; every field is a var with a default, so an empty instance can be
 * created and filled in later.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

data class ReadReceiptHybridTelemetry(
    var totalTargetClientCount: Int = 0,
    var v2ClientCount: Int = 0,
    var proteusClientCount: Int = 0,
    var resolveProtocolCostMs: Long? = null,
    var buildPayloadCostMs: Long? = null,
    var networkSendCostMs: Long? = null,
    var failureStage: ReadReceiptFailureStage? = null,
    var failureCode: String? = null,
    var fallbackOccurred: Boolean = false
)
