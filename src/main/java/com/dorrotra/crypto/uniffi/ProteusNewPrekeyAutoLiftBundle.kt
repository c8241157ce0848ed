/*
 * Converts a RustBuffer result into a ProteusAutoPrekeyBundle by delegating the decoding to
 * FfiConverterTypeProteusAutoPrekeyBundle.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusNewPrekeyAutoLiftBundle: (RustBuffer.ByValue) -> com.dorrotra.crypto.uniffi.ProteusAutoPrekeyBundle {
    override fun invoke(rustBuffer: RustBuffer.ByValue): com.dorrotra.crypto.uniffi.ProteusAutoPrekeyBundle {
        return FfiConverterTypeProteusAutoPrekeyBundle.lift(rustBuffer)
    }
}
