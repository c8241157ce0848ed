/*
 * Returns the Unit input as is, since void futures have nothing to convert.
 */
package com.dorrotra.crypto.uniffi

internal object NewDpopChallengeResponseConsume : Function1<Unit, Unit> {
    override fun invoke(it: Unit) = it
}
