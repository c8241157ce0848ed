package com.dorrotra.android.util

/**
 * A wrapper to provide a prettier [Error] when a block of code will never be available.
 *
 * Pass in the [cause] to provide meaning. Furthermore the [cause] should extend [Error] to support
 * correct cause logging.
 */
class WillNeverOccurError(message: String, cause: Throwable?) : Error(message, cause) {
    constructor(message: String) : this(message, null)
}
