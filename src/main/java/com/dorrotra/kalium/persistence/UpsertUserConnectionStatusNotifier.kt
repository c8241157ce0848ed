/*
 * On each call, it invokes the listener once with "User".
 */
package com.dorrotra.kalium.persistence

internal object UpsertUserConnectionStatusNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
