package com.dorrotra.crypto.uniffi

/**
 * notBefore and notAfter are unsigned, so subtracting a later from an earlier value wraps: 5uL -
 * 10uL is 18446744073709551611, not -5.
 */
public data class X509Identity(
    /**
     * User handle.
     */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
     var handle: kotlin.String, /** Client display name */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var displayName: kotlin.String, /** Domain of the identity */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var domain: kotlin.String, /** Client's x509 certificate */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var certificate: kotlin.String, /** Serial number of the x509 certificate */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var serialNumber: kotlin.String, /** Timestamp from when the associated MLS Client's certificate is valid */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var notBefore: kotlin.ULong, /** Timestamp from when the associated MLS Client's certificate is invalid */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var notAfter: kotlin.ULong) {
    
    
    companion object
}
