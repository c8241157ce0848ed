/*
 * Keeps a suspended updateNamespaceValues call's state; resuming stores the Result, sets label's
 * sign bit and re-invokes the method with uuid and body null and itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateNamespaceValuesContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    // Any suspension marker it returns passes straight back.
    return api.updateNamespaceValues(
      uuid = null,
      body = null,
      completion = this,
    )
  }
}
