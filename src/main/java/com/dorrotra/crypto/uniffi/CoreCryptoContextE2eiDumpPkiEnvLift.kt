/*
 * Decodes the completed buffer through an optional converter, so the resulting E2eiDumpedPkiEnv
 * may be null.
 */
package com.dorrotra.crypto.uniffi

internal object CoreCryptoContextE2eiDumpPkiEnvLift: (RustBuffer.ByValue) -> E2eiDumpedPkiEnv? {
    override fun invoke(it: RustBuffer.ByValue) =
        FfiConverterOptionalTypeE2eiDumpedPkiEnv.lift(it)
}
