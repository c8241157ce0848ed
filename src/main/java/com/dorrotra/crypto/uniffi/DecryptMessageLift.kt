/*
 * Decodes the RustBuffer from the native future into a DecryptedMessage, delegating all parsing to
 * FfiConverterTypeDecryptedMessage.
 */
package com.dorrotra.crypto.uniffi

import kotlin.jvm.functions.Function1

internal object DecryptMessageLift : Function1<RustBuffer.ByValue, DecryptedMessage> {
    override fun invoke(buffer: RustBuffer.ByValue) = FfiConverterTypeDecryptedMessage.lift(buffer)
}
