/*
 * Holds the state of a suspended listNamespaceValues call; on resume it records the Result, sets
 * the label's sign bit and calls the method again with uuid, namespaceName and filter null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ListNamespaceValuesContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // The returned value passes back unchanged.
    return api.listNamespaceValues(
      uuid = null,
      namespaceName = null,
      filter = null,
      completion = this,
    )
  }
}
