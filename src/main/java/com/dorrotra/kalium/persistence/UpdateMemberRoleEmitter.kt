/*
 * Calls emit exactly once, with Member, each time it is invoked.
 */
package com.dorrotra.kalium.persistence

internal object UpdateMemberRoleEmitter : Function1<Function1<String, Unit>, Unit> {
  public override fun invoke(emit: Function1<String, Unit>) {
    emit.invoke("Member")
  }
}
