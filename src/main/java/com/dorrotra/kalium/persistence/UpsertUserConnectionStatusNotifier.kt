package com.dorrotra.kalium.persistence

internal object UpsertUserConnectionStatusNotifier : (listener: (String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    // The listener always gets the single key "User" here.
    listener("User")
  }
}
