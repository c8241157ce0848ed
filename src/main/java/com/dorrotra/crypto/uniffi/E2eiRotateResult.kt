/*
 * A void future carries no payload, so the Unit result passes through unchanged.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiRotateResult: (Unit) -> Unit {
    override operator fun invoke(buf: Unit): Unit {
        return buf
    }
}
