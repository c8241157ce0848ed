/*
 * Turns a raw Long from u64 completion into a ULong with FfiConverterULong.
 */
package com.dorrotra.crypto.uniffi

internal val ConversationEpochLift: ((Long) -> ULong) = { FfiConverterULong.lift(it) }
