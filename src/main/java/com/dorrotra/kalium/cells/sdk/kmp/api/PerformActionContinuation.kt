/*
 * Continuation for a suspended performAction call; resuming records the Result, flags the label
 * and calls performAction again with uuid, namePerformAction and body all null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PerformActionContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // The call's result, which may signal another suspension, is returned as is.
    return api.performAction(
      uuid = null,
      namePerformAction = null,
      body = null,
      completion = this,
    )
  }
}
