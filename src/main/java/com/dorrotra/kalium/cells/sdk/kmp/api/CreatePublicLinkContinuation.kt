/*
 * State holder for a suspended createPublicLink call; on resume it saves the incoming Result, sets
 * the label's top bit and re-invokes createPublicLink with hash and request null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Extends ContinuationImpl, so continuation is the caller's frame that receives the final result.
 */
internal class CreatePublicLinkContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.createPublicLink(
      hash = null,
      modelsCreateEditLinkRequestCreatePublicLinkRequest = null,
      completion = this,
    )
  }
}
