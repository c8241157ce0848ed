/*
 * Mirrors a native callback table of three pointers, sendCommitBundle, sendMessage and uniffiFree,
 * whose declared order fixes the layout JNA uses. uniffiSetValue overwrites all three from another
 * table, and UniffiByValue is the variant passed by value. Every slot defaults to null.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

/**
 * JNA places the pointers in this order, so reordering them would shift which slot each callback
 * occupies in native memory.
 */
@Structure.FieldOrder("sendCommitBundle", "sendMessage", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceMlsTransport(
    @JvmField internal var `sendCommitBundle`: UniffiCallbackInterfaceMlsTransportMethod0? = null,
    @JvmField internal var `sendMessage`: UniffiCallbackInterfaceMlsTransportMethod1? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceMlsTransport) {
        `sendCommitBundle` = other.`sendCommitBundle`
        `sendMessage` = other.`sendMessage`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `sendCommitBundle`: UniffiCallbackInterfaceMlsTransportMethod0? = null,
        `sendMessage`: UniffiCallbackInterfaceMlsTransportMethod1? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceMlsTransport(`sendCommitBundle`, `sendMessage`, `uniffiFree`), Structure.ByValue
}
