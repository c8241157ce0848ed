/*
 * Continuation for a suspended deleteVersion call; on resume it records the Result, sets bit 31 of
 * label and re-enters deleteVersion with uuid and versionId null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteVersionContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * Example: a label of 2 becomes -2147483646 after resume.
   */
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.deleteVersion(
      uuid = null,
      versionId = null,
      completion = this,
    )
  }
}
