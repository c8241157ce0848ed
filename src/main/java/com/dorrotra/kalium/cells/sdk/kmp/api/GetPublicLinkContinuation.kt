/*
 * Re-entry point for a suspended getPublicLink call: resuming stores the Result, flags the label
 * and calls getPublicLink with a null linkUuid and this as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPublicLinkContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  /**
   * Called on resume; a non-suspended return or a thrown exception completes the caller's
   * continuation.
   */
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.getPublicLink(
      linkUuid = null,
      completion = this,
    )
  }
}
