/*
 * Passes the single table name MessageConversationProtocolChangedContent to the given callback.
 */
package com.dorrotra.kalium.persistence

object InsertConversationProtocolChangedTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageConversationProtocolChangedContent")
    }
}
