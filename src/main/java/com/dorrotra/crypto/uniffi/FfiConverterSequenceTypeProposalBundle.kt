/*
 * Carries a list of ProposalBundle inside a RustBuffer, each item encoded by
 * FfiConverterTypeProposalBundle.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// The Int count of items, then each item.
public object FfiConverterSequenceTypeProposalBundle : FfiConverterRustBuffer<List<ProposalBundle>> {
    override fun read(buf: ByteBuffer): List<ProposalBundle> {
        val len = buf.getInt()
        // Items are read in the same order write emitted them, and each read consumes one whole
        // bundle.
        return List<ProposalBundle>(len) { FfiConverterTypeProposalBundle.read(buf) }
    }

    /**
     * An empty list takes only the 4-byte count.
     */
    override fun allocationSize(value: List<ProposalBundle>): ULong =
        4UL + value.sumOf { FfiConverterTypeProposalBundle.allocationSize(it) }

    override fun write(value: List<ProposalBundle>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach { FfiConverterTypeProposalBundle.write(it, buf) }
    }
}
