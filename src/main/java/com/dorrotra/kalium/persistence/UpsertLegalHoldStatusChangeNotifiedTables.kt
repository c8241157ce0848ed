package com.dorrotra.kalium.persistence

// Emits the table whose listeners are notified after the upsert.
private class UpsertLegalHoldStatusChangeNotifiedTables : Function1<(String) -> Unit, Unit> {

    /**
     * Only this table is named, so only its listeners are notified after the upsert.
     */
    override fun invoke(tables: (String) -> Unit) {
        tables("ConversationLegalHoldStatusChangeNotified")
    }
}
