/*
 * Invoking it calls the listener once, with "User" as argument.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserSupportedProtocolsNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
