/*
 * Encodes CommitBundle as an optional welcome, the commit bytes and a GroupInfoBundle, in that
 * order.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeCommitBundle : FfiConverterRustBuffer<CommitBundle> {
    /**
     * welcome may be null, but commit and groupInfo are always present.
     */
    override fun read(buf: ByteBuffer): CommitBundle =
        CommitBundle(
            FfiConverterOptionalByteArray.read(buf),
            FfiConverterByteArray.read(buf),
            FfiConverterTypeGroupInfoBundle.read(buf),
        )

    /**
     * With no welcome and a 100-byte commit, the size is 1 + 104 = 105 bytes plus groupInfo's
     * size.
     */
    override fun allocationSize(value: CommitBundle): ULong = (
            FfiConverterOptionalByteArray.allocationSize(value.`welcome`) +
            FfiConverterByteArray.allocationSize(value.`commit`) +
            FfiConverterTypeGroupInfoBundle.allocationSize(value.`groupInfo`)
    )

    override fun write(value: CommitBundle, buf: ByteBuffer) {
        FfiConverterOptionalByteArray.write(value.`welcome`, buf)
        FfiConverterByteArray.write(value.`commit`, buf)
        FfiConverterTypeGroupInfoBundle.write(value.`groupInfo`, buf)
    }
}
