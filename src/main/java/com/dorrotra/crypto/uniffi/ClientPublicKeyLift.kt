/*
 * Turns a raw RustBuffer into a Kotlin ByteArray using FfiConverterByteArray.
 */
package com.dorrotra.crypto.uniffi

internal val ClientPublicKeyLift: ((RustBuffer.ByValue) -> ByteArray) = { FfiConverterByteArray.lift(it) }
