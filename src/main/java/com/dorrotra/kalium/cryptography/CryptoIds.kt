package com.dorrotra.kalium.cryptography

/** A user as the crypto layer names it. */
data class CryptoQualifiedID(val value: String, val domain: String) {
    override fun toString(): String = "$value@$domain"
}

data class CryptoClientId(val value: String)

/** A Proteus session: one client of one user, named "value@domain_client" in the session store. */
data class CryptoSessionId(val userId: CryptoQualifiedID, val cryptoClientId: CryptoClientId) {
    val value: String get() = "${userId}_${cryptoClientId.value}"
}
