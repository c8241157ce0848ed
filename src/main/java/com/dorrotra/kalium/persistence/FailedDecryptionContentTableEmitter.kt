package com.dorrotra.kalium.persistence

// Reports the tables changed by the failed-decryption content insert.
internal object FailedDecryptionContentTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Queries observing this table are notified after the insert runs.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("MessageFailedToDecryptContent")
    }
}
