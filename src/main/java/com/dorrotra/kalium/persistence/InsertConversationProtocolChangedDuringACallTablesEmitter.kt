/*
 * Reports the one table name MessageConversationProtocolChangedDuringACallContent to the callback
 * passed in.
 */
package com.dorrotra.kalium.persistence

object InsertConversationProtocolChangedDuringACallTablesEmitter : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(p1: (String) -> Unit) {
        p1("MessageConversationProtocolChangedDuringACallContent")
    }
}
