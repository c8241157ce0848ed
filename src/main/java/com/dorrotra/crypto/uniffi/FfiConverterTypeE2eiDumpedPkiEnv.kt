/*
 * Serializes an E2eiDumpedPkiEnv as three consecutive fields: the root CA string, then the
 * intermediates sequence, then the CRLs sequence. read, write and allocationSize must visit the
 * fields in this same order, or one field's bytes would be parsed as the next.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeE2eiDumpedPkiEnv: FfiConverterRustBuffer<E2eiDumpedPkiEnv> {
    override fun read(buf: ByteBuffer): E2eiDumpedPkiEnv {
        return E2eiDumpedPkiEnv(
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    /**
     * The total is just the sum of the three field sizes; no header or count is added.
     */
    override fun allocationSize(value: E2eiDumpedPkiEnv) = (
            FfiConverterString.allocationSize(value.rootCa) +
            FfiConverterSequenceString.allocationSize(value.intermediates) +
            FfiConverterSequenceString.allocationSize(value.crls)
    )

    override fun write(value: E2eiDumpedPkiEnv, buf: ByteBuffer) {
        FfiConverterString.write(value.rootCa, buf)
        FfiConverterSequenceString.write(value.intermediates, buf)
        FfiConverterSequenceString.write(value.crls, buf)
    }
}
