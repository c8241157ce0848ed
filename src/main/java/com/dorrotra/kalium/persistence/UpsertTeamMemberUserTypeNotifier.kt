/*
 * Calls the supplied listener with "User" once per invocation.
 */
package com.dorrotra.kalium.persistence

internal object UpsertTeamMemberUserTypeNotifier : ((String) -> Unit) -> Unit {
  public override fun invoke(listener: (String) -> Unit) {
    listener("User")
  }
}
