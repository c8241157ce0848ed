/*
 * Mirrors a native callback table of two pointers, epochChanged then uniffiFree, whose declared
 * order sets JNA's memory layout. uniffiSetValue copies both references from another table, and
 * UniffiByValue is the subclass used when the table travels by value. Both slots start as null.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

@Structure.FieldOrder("epochChanged", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceEpochObserver(
    @JvmField internal var `epochChanged`: UniffiCallbackInterfaceEpochObserverMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceEpochObserver) {
        `epochChanged` = other.`epochChanged`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `epochChanged`: UniffiCallbackInterfaceEpochObserverMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceEpochObserver(`epochChanged`, `uniffiFree`), Structure.ByValue
}
