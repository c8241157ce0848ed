package com.dorrotra.kalium.persistence

// Reports the tables changed by the member change message insert.
internal object MemberChangeMessageTableEmitter : ((String) -> Unit) -> Unit {
    /**
     * Queries observing this table are notified after the insert runs.
     */
    override fun invoke(emitter: (String) -> Unit) {
        emitter("MessageMemberChangeContent")
    }
}
