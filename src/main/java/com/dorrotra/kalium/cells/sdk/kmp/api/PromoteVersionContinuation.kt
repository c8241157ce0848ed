/*
 * Resumption state for promoteVersion: on resume it keeps the Result, sets the label's top bit and
 * re-enters promoteVersion with uuid, versionId and action null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * ContinuationImpl resumes continuation, the caller's frame, once promoteVersion finishes without
 * suspending.
 */
internal class PromoteVersionContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.promoteVersion(
      uuid = null,
      versionId = null,
      action = null,
      completion = this,
    )
  }
}
