/*
 * Mirrors a native table of two callback pointers, log and uniffiFree, kept in this field order
 * for JNA's layout. uniffiSetValue replaces both from another table, and UniffiByValue passes the
 * table by value. Either slot may stay null.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Structure

@Structure.FieldOrder("log", "uniffiFree")
internal open class UniffiVTableCallbackInterfaceCoreCryptoLogger(
    @JvmField internal var `log`: UniffiCallbackInterfaceCoreCryptoLoggerMethod0? = null,
    @JvmField internal var `uniffiFree`: UniffiCallbackInterfaceFree? = null,
) : Structure() {
    internal fun uniffiSetValue(other: UniffiVTableCallbackInterfaceCoreCryptoLogger) {
        `log` = other.`log`
        `uniffiFree` = other.`uniffiFree`
    }

    class UniffiByValue(
        `log`: UniffiCallbackInterfaceCoreCryptoLoggerMethod0? = null,
        `uniffiFree`: UniffiCallbackInterfaceFree? = null,
    ) : UniffiVTableCallbackInterfaceCoreCryptoLogger(`log`, `uniffiFree`), Structure.ByValue
}
