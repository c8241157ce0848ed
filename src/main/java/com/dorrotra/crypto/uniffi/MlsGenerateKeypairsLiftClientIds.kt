package com.dorrotra.crypto.uniffi

/**
 * Decodes the completed buffer as a sequence of client IDs, each a ByteArray.
 */
internal object MlsGenerateKeypairsLiftClientIds : (RustBuffer.ByValue) -> List<ByteArray> {
    override fun invoke(it: RustBuffer.ByValue): List<ByteArray> =
        FfiConverterSequenceTypeClientId.lift(it)
}
