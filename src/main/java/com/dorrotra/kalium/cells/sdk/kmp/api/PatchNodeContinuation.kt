/*
 * State for a suspended patchNode call: invokeSuspend stores the Result, sets label's sign bit and
 * re-invokes patchNode with uuid and v2TreeNode null and itself as completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dorrotra.kalium.cells.sdk.kmp.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PatchNodeContinuation(
  private val api: NodeServiceApi,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  /**
   * For example, 1 becomes -2147483647 after resume.
   */
  public var label: Int = 0

  public var result: Any? = null

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // sign bit marks this continuation as being resumed
    label = label or Int.MIN_VALUE
    return api.patchNode(
      uuid = null,
      v2TreeNode = null,
      completion = this,
    )
  }
}
