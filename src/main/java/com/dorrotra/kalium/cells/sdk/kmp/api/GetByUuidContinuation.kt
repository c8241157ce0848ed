/*
 * Suspension state for getByUuid: invokeSuspend stores the Result, sets the label's sign bit and
 * calls getByUuid again, passing null for uuid and chunk and itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Created with the caller's continuation, which ContinuationImpl resumes once getByUuid finishes
 * without suspending.
 */
internal class GetByUuidContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.getByUuid(
      uuid = null,
      chunk = null,
      completion = this,
    )
  }
}
