/*
 * Holds three named integer constants, all in the 4000s, used as decode error codes.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

internal object V2DecodeErrorCode {
    const val MAC_NOT_EMPTY = 4002
    const val ENVELOPE_DECODE_FAILED = 4001
    const val GENERIC_DECODE_EXCEPTION = 4003
}
