package com.dorrotra.crypto.uniffi

/**
 * What the delivery service made of a message an MlsTransport sent.
 */
sealed class MlsTransportResponse {
    object Success : MlsTransportResponse()

    object Retry : MlsTransportResponse()

    data class Abort(val `reason`: kotlin.String) : MlsTransportResponse()
}
