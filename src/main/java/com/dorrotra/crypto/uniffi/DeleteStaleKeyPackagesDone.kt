/*
 * Consumes the Unit result of the void future; there is nothing to convert, so the body is empty.
 */
package com.dorrotra.crypto.uniffi

import kotlin.jvm.functions.Function1

internal object DeleteStaleKeyPackagesDone : Function1<Unit, Unit> {
    override fun invoke(result: Unit) {}
}
