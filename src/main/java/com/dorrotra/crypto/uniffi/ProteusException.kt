/*
 * Sealed Proteus error hierarchy with four variants, each overriding its message. A companion
 * error handler builds an instance from a returned error buffer.
 */
package com.dorrotra.crypto.uniffi

sealed class ProteusException : kotlin.Exception() {
    
    /**
     * The only variant carrying data: v1 = 5 yields the message "v1=5".
     */
    class Other(
        val `v1`: kotlin.UShort
    ) : ProteusException() {
        override val message
            get() = "v1=${ v1 }"
    }
    
    class RemoteIdentityChanged(
        ) : ProteusException() {
        override val message
            get() = ""
    }
    
    class SessionNotFound(
        ) : ProteusException() {
        override val message
            get() = ""
    }
    
    class DuplicateMessage(
        ) : ProteusException() {
        override val message
            get() = ""
    }
    

    /**
     * Delegates to FfiConverterTypeProteusError to decode the buffer into a variant.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ProteusException> {
        override fun lift(error_buf: RustBuffer.ByValue): ProteusException = FfiConverterTypeProteusError.lift(error_buf)
    }
}
