/*
 * Groups a root CA with lists of intermediates and CRLs, all as strings.
 */
package com.dorrotra.crypto.uniffi

public data class E2eiDumpedPkiEnv(
    var `rootCa`: kotlin.String,
    var `intermediates`: List<kotlin.String>,
    var `crls`: List<kotlin.String>
) {
    public companion object
}
