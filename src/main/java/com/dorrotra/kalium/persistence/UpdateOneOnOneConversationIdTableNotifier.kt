/*
 * Reports the User table to the emit callback once per invocation.
 */
package com.dorrotra.kalium.persistence

internal object UpdateOneOnOneConversationIdTableNotifier : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(emit: Function1<String, Unit>) {
        emit.invoke("User")
    }
}
