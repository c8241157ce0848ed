package com.dorrotra.kalium.persistence

// Reports the tables changed by the legal hold message insert.
internal object LegalHoldMessageTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Queries observing this table are notified after the insert runs.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("MessageLegalHoldContent")
    }
}
