/*
 * JNA structure that describes a byte region by its length and a pointer. FieldOrder fixes the
 * memory layout as len, then data.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0
    @JvmField var data: Pointer? = null

    /**
     * The ByValue variant lets JNA pass this struct by value rather than by pointer.
     */
    internal class ByValue : ForeignBytes(), Structure.ByValue
}
