/*
 * Passes the table name MessageConversationChangedContent, whose adapter
 * InsertConversationRenamedMessageBinder uses, to the given callback.
 */
package com.dorrotra.kalium.persistence

object InsertConversationRenamedMessageTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageConversationChangedContent")
    }
}
