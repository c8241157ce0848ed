package com.dorrotra.kalium.persistence

// Emits the names of the tables written by the query, so their listeners get notified.
internal object InsertMessageLinkPreviewTables : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        // The name must match the table exactly, or its listeners miss the insert.
        emit("MessageLinkPreview")
    }
}
