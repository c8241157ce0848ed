/*
 * Hands the single table name MessageConversationTimerChangedContent to the callback given on each
 * call.
 */
package com.dorrotra.kalium.persistence

object InsertConversationMessageTimerChangedTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageConversationTimerChangedContent")
    }
}
