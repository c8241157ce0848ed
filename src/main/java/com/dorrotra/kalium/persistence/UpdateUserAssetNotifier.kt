/*
 * Calls the given listener once with the string "User" when invoked.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserAssetNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
