/*
 * Mirrors a native table of callback pointers, execute and uniffiFree, in that field order so JNA
 * matches the native layout. uniffiSetValue overwrites both pointers from another table, and
 * UniffiByValue is the by-value variant. Both slots default to null until assigned.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

@Structure.FieldOrder("execute", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceCoreCryptoCommand(
    @JvmField internal var `execute`: UniffiCallbackInterfaceCoreCryptoCommandMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCoreCryptoCommand) {
        `execute` = other.`execute`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `execute`: UniffiCallbackInterfaceCoreCryptoCommandMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceCoreCryptoCommand(`execute`, `uniffiFree`), Structure.ByValue
}
