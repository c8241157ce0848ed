/*
 * Reports the one table name MessageConversationReceiptModeChangedContent to the callback it
 * receives.
 */
package com.dorrotra.kalium.persistence

object InsertConversationReceiptModeChangedTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageConversationReceiptModeChangedContent")
    }
}
