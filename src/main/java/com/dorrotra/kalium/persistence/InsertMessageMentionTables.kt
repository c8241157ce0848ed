package com.dorrotra.kalium.persistence

// Emits the names of the tables written by the query, so their listeners get notified.
internal object InsertMessageMentionTables : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        // Must match the table name, or its listeners miss this insert.
        emit("MessageMention")
    }
}
