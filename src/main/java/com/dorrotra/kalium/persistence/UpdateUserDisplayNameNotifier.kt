/*
 * Calls its listener argument with the fixed string "User" on every invocation.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserDisplayNameNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
