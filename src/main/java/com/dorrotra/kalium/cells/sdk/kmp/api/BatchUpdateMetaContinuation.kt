/*
 * Resumption state for NodeServiceApi.batchUpdateMeta: invokeSuspend stores the incoming Result,
 * flags the label and calls batchUpdateMeta again with a null request and itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchUpdateMetaContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  /**
   * Holds the whole Result wrapper, success or failure.
   */
  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.batchUpdateMeta(request = null, completion = this)
  }
}
