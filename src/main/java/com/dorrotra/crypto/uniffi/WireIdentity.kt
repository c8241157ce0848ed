package com.dorrotra.crypto.uniffi

/**
 * Equality and hashCode use all five fields, and all are var, so changing one while the object is
 * a map or set key breaks lookups.
 */
public data class WireIdentity(
    /**
     * MLS client ID of the associated client.
     */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
     var clientId: kotlin.String, /** Device status of the associated MLS Client */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
     var status: DeviceStatus, /** Thumbprint of the associated MLS Client */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
                     var thumbprint: kotlin.String, /** Which credential is being used */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
     var credentialType: MlsCredentialType, /** X509 identity of the client, or null when there is none */
    @Suppress("KDOC_NO_CONSTRUCTOR_PROPERTY")
     var x509Identity: X509Identity?) {
    
    
    /**
     * The empty companion lets other code add extension functions on WireIdentity itself.
     */
    companion object
}
