/*
 * Turns a raw Short from u16 completion into a UShort with FfiConverterUShort.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationCiphersuiteLift: ((Short) -> UShort) = { FfiConverterUShort.lift(it) }
