/*
 * Keeps a suspended deletePublicLink call alive between suspension points; resuming stores the
 * Result, flags the label and calls deletePublicLink again with a null linkUuid.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeletePublicLinkContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  /**
   * Assigned from invokeSuspend's parameter, so it holds the Result object, not its unwrapped
   * value.
   */
  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.deletePublicLink(
      linkUuid = null,
      completion = this,
    )
  }
}
