package com.dorrotra.crypto.uniffi

/**
 * A fault in the binding itself (bad handle, panic, unknown status), not an error the API declares.
 */
class InternalException(message: String) : kotlin.Exception(message)
