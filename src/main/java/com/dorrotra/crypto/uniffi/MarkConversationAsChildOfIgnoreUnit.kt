/*
 * Identity function on Unit that returns its argument unchanged as the result.
 */
package com.dorrotra.crypto.uniffi

internal object MarkConversationAsChildOfIgnoreUnit : (Unit) -> Unit {
    override fun invoke(it: Unit) = it
}
