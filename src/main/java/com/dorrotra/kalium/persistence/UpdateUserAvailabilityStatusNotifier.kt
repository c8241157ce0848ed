/*
 * Invokes the supplied listener once with "User" each time it is called.
 */
package com.dorrotra.kalium.persistence

internal object UpdateUserAvailabilityStatusNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
