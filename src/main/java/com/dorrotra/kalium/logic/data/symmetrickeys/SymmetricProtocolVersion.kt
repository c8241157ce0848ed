package com.dorrotra.kalium.logic.data.symmetrickeys

/**
 * MIN_SUPPORTED_FOR_PLAIN_READ_RECEIPT follows CURRENT, so raising CURRENT also raises that
 * minimum.
 */
internal object SymmetricProtocolVersion {
    const val V2: Int = 2

    internal const val V3: Int = 3

    internal const val V4: Int = 4

    /**
     * Symmetric protocol version currently implemented by this client.
     */
    const val CURRENT: Int = V2

    /**
     * Lowest actor version whose users may send plain conversation receipts.
     */
    const val MIN_SUPPORTED_FOR_PLAIN_READ_RECEIPT: Int = CURRENT
}
