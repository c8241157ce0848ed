package com.dorrotra.kalium.persistence

// Emits the names of the tables written by the query, so their listeners get notified.
internal object InsertMessageRecipientsFailureTables : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        // Only this table is written, so only its listeners are notified.
        emit("MessageRecipientFailure")
    }
}
