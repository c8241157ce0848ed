/*
 * Carries a suspended controlBackgroundAction call; resuming saves the Result, sets the label's
 * sign bit and re-invokes that method with actionName, nameControlBackgroundAction and body all
 * null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ControlBackgroundActionContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // The call's return value, possibly a suspension marker, is passed back to the resumer
    // unchanged.
    return api.controlBackgroundAction(
      actionName = null,
      nameControlBackgroundAction = null,
      body = null,
      completion = this,
    )
  }
}
