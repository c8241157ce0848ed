/*
 * Data holder for proposal bytes, proposal reference bytes, and an optional
 * crlNewDistributionPoints list.
 */
package com.dorrotra.crypto.uniffi

data class ProposalBundle (
    var `proposal`: ByteArray, 
    var `proposalRef`: ByteArray, 
    var `crlNewDistributionPoints`: List<kotlin.String>?
) {
    companion object
}
