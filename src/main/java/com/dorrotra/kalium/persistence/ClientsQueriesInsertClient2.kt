/*
 * Emits Client and Conversation, one callback each, as the tables changed by inserting a client.
 */
package com.dorrotra.kalium.persistence

internal class ClientsQueriesInsertClient2 : Function1<(String) -> Unit, Unit> {
  public override fun invoke(emit: (String) -> Unit): Unit {
    emit("Client")
    emit("Conversation")
  }
}
