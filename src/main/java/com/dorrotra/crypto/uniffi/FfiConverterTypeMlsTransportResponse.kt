package com.dorrotra.crypto.uniffi

import java.nio.ByteBuffer

public object FfiConverterTypeMlsTransportResponse: FfiConverterRustBuffer<MlsTransportResponse> {
    override fun read(buf: ByteBuffer): MlsTransportResponse {
        
        // Tags are 1 Success, 2 Retry, 3 Abort followed by its reason string; any other tag
        // throws.
        return when(buf.getInt()) {
            1 -> MlsTransportResponse.Success
            2 -> MlsTransportResponse.Retry
            3 -> MlsTransportResponse.Abort(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Must match write byte for byte: Success and Retry take only the 4-byte tag, while Abort adds
     * its encoded reason.
     */
    override fun allocationSize(value: MlsTransportResponse): ULong = when(value) {
        is MlsTransportResponse.Success -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is MlsTransportResponse.Retry -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                )
        }
        is MlsTransportResponse.Abort -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                4UL
                + FfiConverterString.allocationSize(value.reason)
                )
        }
    }

    /**
     * Tag numbers must mirror read, and the reason goes after the tag because read expects that
     * order.
     */
    override fun write(value: MlsTransportResponse, buf: ByteBuffer) {
        when(value) {
            is MlsTransportResponse.Success -> {
                buf.putInt(1)
                Unit
            }
            is MlsTransportResponse.Retry -> {
                buf.putInt(2)
                Unit
            }
            is MlsTransportResponse.Abort -> {
                buf.putInt(3)
                Unit
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}
