/*
 * JNA callback taking a single handle, declared to throw InternalException.
 */
package com.dorrotra.crypto.uniffi

internal interface UniffiCallbackInterfaceFree : com.sun.jna.Callback {
    @Throws(InternalException::class)
    fun callback(handle: Long
    )
}
