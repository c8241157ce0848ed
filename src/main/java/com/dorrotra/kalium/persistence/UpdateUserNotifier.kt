/*
 * Each invocation passes "User" to the listener exactly once.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
