/*
 * Lets a suspended NodeServiceApi.create call continue: invokeSuspend records the Result, flags
 * the label as resumed and calls create again with a null createContext and itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CreateContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * Starts at 0; setting the sign bit is the only change this class makes to it.
   */
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.create(createContext = null, completion = this)
  }
}
