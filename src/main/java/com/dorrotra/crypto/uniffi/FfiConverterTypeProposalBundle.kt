/*
 * Serializes ProposalBundle as two byte arrays, proposal then proposalRef, followed by an optional
 * list of distribution-point strings. Read, allocationSize and write all walk the fields in this
 * one order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeProposalBundle: FfiConverterRustBuffer<ProposalBundle> {
    /**
     * Both byte arrays use the same converter, so only their position tells proposal apart from
     * proposalRef.
     */
    override fun read(buf: ByteBuffer): ProposalBundle {
        return ProposalBundle(
            proposal = FfiConverterByteArray.read(buf),
            proposalRef = FfiConverterByteArray.read(buf),
            crlNewDistributionPoints = FfiConverterOptionalSequenceString.read(buf),
        )
    }

    /**
     * The result is the sum of each field's encoded size. The optional list's own converter
     * accounts for an absent value.
     */
    override fun allocationSize(value: ProposalBundle): ULong = (
            FfiConverterByteArray.allocationSize(value.proposal) 
            + FfiConverterByteArray.allocationSize(value.proposalRef) 
            + FfiConverterOptionalSequenceString.allocationSize(value.crlNewDistributionPoints) 
    )

    override fun write(value: ProposalBundle, buf: ByteBuffer) {
        FfiConverterByteArray.write(value.proposal, buf)
        FfiConverterByteArray.write(value.proposalRef, buf)
        FfiConverterOptionalSequenceString.write(value.crlNewDistributionPoints, buf)
    }
}
