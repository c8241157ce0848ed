package com.dorrotra.crypto.uniffi

/**
 * Cleaner interface for the FFI
 */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    /**
     * Registers cleanUpTask for value; the returned Cleanable exposes clean().
     */
    fun register(`value`: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
