/*
 * Hands back the Unit result unchanged, since the void future yields no value.
 */
package com.dorrotra.crypto.uniffi

internal object E2eiEnrollmentNewAccountResponseResult: (Unit) -> Unit {
    override fun invoke(it: Unit) = it
}
