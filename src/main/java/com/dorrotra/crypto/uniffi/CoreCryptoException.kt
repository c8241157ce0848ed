package com.dorrotra.crypto.uniffi

/**
 * The error every CoreCrypto, CoreCryptoContext and E2eiEnrollment call declares: an MLS or a
 * Proteus error, or another failure described by its message.
 */
sealed class CoreCryptoException : kotlin.Exception() {
    class Mls(val `mlsError`: MlsException) : CoreCryptoException() {
        override val message
            get() = "mlsError=${ mlsError }"
    }

    class Proteus(val `exception`: ProteusException) : CoreCryptoException() {
        override val message
            get() = "exception=${ exception }"
    }

    class Other(val `msg`: kotlin.String) : CoreCryptoException() {
        override val message
            get() = "msg=${ msg }"
    }

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<CoreCryptoException> {
        override fun lift(error_buf: RustBuffer.ByValue): CoreCryptoException = FfiConverterTypeCoreCryptoError.lift(error_buf)
    }
}
