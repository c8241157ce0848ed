/*
 * Emits the single table name Client to the callback as the table this delete changes.
 */
package com.dorrotra.kalium.persistence

private class ClientsQueriesDeeteCliuentsOfUser2 : Function1<(String) -> Unit, Unit> {
  public override fun invoke(emit: (String) -> Unit): Unit {
    emit("Client")
  }
}
