/*
 * The suppressions let this file extend the stdlib's internal ContinuationImpl; the class keeps
 * api, label and result so a suspended createCheck call can be re-entered on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateCheckContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // Only completion carries data; request is null.
    return api.createCheck(request = null, completion = this)
  }
}
