package com.dorrotra.kalium.cryptography.exceptions

/** A Proteus operation failed; [code] tells why, [intCode] carries the native code where there is one. */
class ProteusException(
    message: String?,
    val code: Code,
    val intCode: Int?,
    cause: Throwable? = null
) : Exception(message, cause) {
    enum class Code {
        SESSION_NOT_FOUND,
        REMOTE_IDENTITY_CHANGED,
        DUPLICATE_MESSAGE,
        UNKNOWN_ERROR
    }
}
