package com.dorrotra.kalium.persistence

// Emits the names of the tables written by the query, so their listeners get notified.
internal object InsertOrIgnoreBulkSystemMessageTables : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        // LastMessage is emitted along with Message, so its listeners also see this insert.
        emit("LastMessage")
        emit("Message")
    }
}
