package com.dorrotra.crypto.uniffi

/**
 * What an EpochObserver may throw; it reaches the native side as a flat error, discriminant only.
 */
sealed class EpochChangedReportingException(message: String) : kotlin.Exception(message) {
    class Ffi(message: String) : EpochChangedReportingException(message)

    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<EpochChangedReportingException> {
        override fun lift(error_buf: RustBuffer.ByValue): EpochChangedReportingException =
            FfiConverterTypeEpochChangedReportingError.lift(error_buf)
    }
}
