/*
 * Encodes ConversationConfiguration as an optional ciphersuite followed by the custom
 * configuration.
 */
package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

// Fields in declaration order.
public object FfiConverterTypeConversationConfiguration : FfiConverterRustBuffer<ConversationConfiguration> {
    override fun read(buf: ByteBuffer): ConversationConfiguration =
        ConversationConfiguration(
            FfiConverterOptionalTypeCiphersuite.read(buf),
            FfiConverterTypeCustomConfiguration.read(buf),
        )

    /**
     * A null ciphersuite adds just 1 byte before the custom configuration's size.
     */
    override fun allocationSize(value: ConversationConfiguration): ULong = (
            FfiConverterOptionalTypeCiphersuite.allocationSize(value.`ciphersuite`) +
            FfiConverterTypeCustomConfiguration.allocationSize(value.`custom`)
    )

    override fun write(value: ConversationConfiguration, buf: ByteBuffer) {
        FfiConverterOptionalTypeCiphersuite.write(value.`ciphersuite`, buf)
        FfiConverterTypeCustomConfiguration.write(value.`custom`, buf)
    }
}
