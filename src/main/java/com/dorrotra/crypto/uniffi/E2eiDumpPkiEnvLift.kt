/*
 * Turns a raw RustBuffer into a nullable E2eiDumpedPkiEnv with its optional-type converter.
 */
package com.dorrotra.crypto.uniffi

internal val E2eiDumpPkiEnvLift: ((RustBuffer.ByValue) -> E2eiDumpedPkiEnv?) =
    { FfiConverterOptionalTypeE2eiDumpedPkiEnv.lift(it) }
