/*
 * Reports the table name "User" once to the supplied emit callback.
 */
package com.dorrotra.kalium.persistence

internal object InsertOrIgnoreUserEmit : ((String) -> Unit) -> Unit {
  override fun invoke(emit: (String) -> Unit): Unit = emit(
    "User"
  )
}
