/*
 * Keeps a suspended nodeVersions call's state; on resume it saves the Result, sets the label's
 * sign bit and calls nodeVersions again with uuid and orderBy null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NodeVersionsContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // Its return, suspended or final, goes back unchanged.
    return api.nodeVersions(
      uuid = null,
      orderBy = null,
      completion = this,
    )
  }
}
