package com.dorrotra.kalium.persistence

// Reports the tables changed by the federation-terminated message insert.
internal object FederationTerminatedMessageTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Queries observing this table are notified after the insert runs.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("MessageFederationTerminatedContent")
    }
}
