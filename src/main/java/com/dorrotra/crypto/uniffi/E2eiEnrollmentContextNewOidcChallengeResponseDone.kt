package com.dorrotra.crypto.uniffi

// A void future has no result to lift.
internal object E2eiEnrollmentContextNewOidcChallengeResponseDone : Function1<Unit, Unit> {
    /**
     * Passes the unit value through so the void path matches the others.
     */
    override fun invoke(it: Unit) = it
}
