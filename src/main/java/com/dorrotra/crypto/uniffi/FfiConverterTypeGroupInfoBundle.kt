/*
 * Serializes a GroupInfoBundle as its encryption type, then its ratchet-tree type, then its
 * payload bytes, each through its own converter. All three methods must keep this field order,
 * since read relies on each converter consuming exactly its own field before the next one starts.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeGroupInfoBundle: FfiConverterRustBuffer<GroupInfoBundle> {
    override fun read(buf: ByteBuffer): GroupInfoBundle {
        return GroupInfoBundle(
            FfiConverterTypeMlsGroupInfoEncryptionType.read(buf),
            FfiConverterTypeMlsRatchetTreeType.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    /**
     * The needed size is the plain sum of the three field sizes, with nothing extra.
     */
    override fun allocationSize(value: GroupInfoBundle) = (
            FfiConverterTypeMlsGroupInfoEncryptionType.allocationSize(value.encryptionType) +
            FfiConverterTypeMlsRatchetTreeType.allocationSize(value.ratchetTreeType) +
            FfiConverterByteArray.allocationSize(value.payload)
    )

    override fun write(value: GroupInfoBundle, buf: ByteBuffer) {
        FfiConverterTypeMlsGroupInfoEncryptionType.write(value.encryptionType, buf)
        FfiConverterTypeMlsRatchetTreeType.write(value.ratchetTreeType, buf)
        FfiConverterByteArray.write(value.payload, buf)
    }
}
