/*
 * Hands the listener the string "User" once per call.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserHandleNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
