/*
 * Takes the Unit result and does nothing, since Unit carries no data.
 */
package com.dorrotra.crypto.uniffi

internal object ProteusReloadSessionsIgnoreResult: (Unit) -> Unit {
    override fun invoke(nothing: Unit) {
    }
}
