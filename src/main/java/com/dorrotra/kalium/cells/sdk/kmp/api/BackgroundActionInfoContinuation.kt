/*
 * Keeps the state of a suspended NodeServiceApi.backgroundActionInfo call; on resume it saves the
 * Result and re-enters that method, handing itself over as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BackgroundActionInfoContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * Step counter; after a resume its sign bit is set, so 0 becomes -2147483648.
   */
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.backgroundActionInfo(
      uuid = null,
      nameBackgroundActionInfo = null,
      completion = this,
    )
  }
}
