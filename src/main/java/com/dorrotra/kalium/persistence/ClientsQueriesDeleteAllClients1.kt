/*
 * Emits five table names, one callback each, as the tables changed when all clients are deleted.
 */
package com.dorrotra.kalium.persistence

internal class ClientsQueriesDeleteAllClients1 : Function1<(String) -> Unit, Unit> {
  public override fun invoke(emit: (String) -> Unit): Unit {
    emit("Client")
    emit("Member")
    emit("Reaction")
    emit("Receipt")
    emit("User")
  }
}
