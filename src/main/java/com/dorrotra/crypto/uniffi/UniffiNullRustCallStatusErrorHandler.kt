/*
 * Turns any error buffer into a generic InternalException, freeing the buffer first because its
 * contents are never read.
 */
package com.dorrotra.crypto.uniffi

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
