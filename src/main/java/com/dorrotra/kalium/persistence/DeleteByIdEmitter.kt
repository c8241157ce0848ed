/*
 * Passes the fixed string "ServerConfiguration" to the given callback, once per invocation.
 */
package com.dorrotra.kalium.persistence

internal object DeleteByIdEmitter : ((String) -> Unit) -> Unit {
  public override fun invoke(emit: (String) -> Unit) {
    emit("ServerConfiguration")
  }
}
