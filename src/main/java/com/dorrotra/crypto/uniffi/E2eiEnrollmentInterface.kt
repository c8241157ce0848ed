/*
 * Splits an ACME enrollment into paired calls. Each Request method takes the nonce from the
 * previous server reply and returns bytes for the caller to send. Each Response method takes the
 * server's reply bytes and returns a result such as AcmeDirectory, NewAcmeOrder, NewAcmeAuthz or a
 * string. Callers must carry the latest nonce from one exchange into the next request. Every
 * method here suspends and declares CoreCryptoException.
 */
package com.dorrotra.crypto.uniffi

/**
 * The steps of an end-to-end identity enrollment against an ACME server, in the order a client takes them.
 */
interface E2eiEnrollmentInterface {
    @Throws(CoreCryptoException::class)
    suspend fun certificateRequest(previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun checkOrderRequest(orderUrl: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun checkOrderResponse(order: kotlin.ByteArray): kotlin.String

    /**
     * Besides the challenge bytes, this takes a CoreCryptoContext, unlike every other step in this
     * interface.
     */
    @Throws(CoreCryptoException::class)
    suspend fun contextNewOidcChallengeResponse(cc: CoreCryptoContext, challenge: kotlin.ByteArray)

    /**
     * Takes backendNonce instead of previousNonce, plus a token lifetime in seconds as a UInt.
     */
    @Throws(CoreCryptoException::class)
    suspend fun createDpopToken(expirySecs: kotlin.UInt, backendNonce: kotlin.String): kotlin.String

    @Throws(CoreCryptoException::class)
    suspend fun directoryResponse(directory: kotlin.ByteArray): AcmeDirectory

    @Throws(CoreCryptoException::class)
    suspend fun finalizeRequest(previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun finalizeResponse(finalize: kotlin.ByteArray): kotlin.String

    @Throws(CoreCryptoException::class)
    suspend fun getRefreshToken(): kotlin.String

    @Throws(CoreCryptoException::class)
    suspend fun newAccountRequest(previousNonce: kotlin.String): kotlin.ByteArray

    /**
     * Returns Unit, so a thrown CoreCryptoException is the only outcome a caller can observe.
     */
    @Throws(CoreCryptoException::class)
    suspend fun newAccountResponse(account: kotlin.ByteArray)

    @Throws(CoreCryptoException::class)
    suspend fun newAuthzRequest(url: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun newAuthzResponse(authz: kotlin.ByteArray): NewAcmeAuthz

    @Throws(CoreCryptoException::class)
    suspend fun newDpopChallengeRequest(accessToken: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray

    /**
     * Also returns nothing, so any failure shows up only as a thrown CoreCryptoException.
     */
    @Throws(CoreCryptoException::class)
    suspend fun newDpopChallengeResponse(challenge: kotlin.ByteArray)

    @Throws(CoreCryptoException::class)
    suspend fun newOidcChallengeRequest(idToken: kotlin.String, refreshToken: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun newOrderRequest(previousNonce: kotlin.String): kotlin.ByteArray

    @Throws(CoreCryptoException::class)
    suspend fun newOrderResponse(order: kotlin.ByteArray): NewAcmeOrder
}
