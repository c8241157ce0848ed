/*
 * Contract for turning a call's error buffer into an error value of type E.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}
