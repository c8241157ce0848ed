/*
 * Declares the transport the MLS client sends through, plus a native-backed implementation of it.
 * MlsTransportImpl guards its native pointer with callCounter. The counter starts at 1 for the
 * object's own reference, and each callWithPointer raises it for the length of that call. destroy
 * drops the initial reference only once, and whichever decrement reaches zero runs the native
 * free. Each send method lowers its argument, starts a native future through the pointer, and
 * awaits it with uniffiRustCallAsync, lifting the result into an MlsTransportResponse.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Sends what the MLS client produces to the delivery service.
 */
interface MlsTransport {
    suspend fun `sendCommitBundle`(`commitBundle`: CommitBundle): MlsTransportResponse

    suspend fun `sendMessage`(`mlsMessage`: kotlin.ByteArray): MlsTransportResponse
}

/**
 * A MlsTransport implemented on the native side, reached through its object pointer; the pointer is
 * freed once destroyed and no call holds it, as in CoreCrypto.
 */
open class MlsTransportImpl(pointer: Pointer) : Disposable, AutoCloseable, MlsTransport {
    protected val pointer: Pointer? = pointer
    /**
     * If destroy is never called, the cleaner runs the free once this object becomes unreachable.
     */
    protected val cleanable: UniffiCleaner.Cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    private val wasDestroyed = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Example: on an idle object the count goes 1 → 0 and the free runs here; with one
            // call in flight it goes 2 → 1, and that call's finally frees it.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        do {
            val c = this.callCounter.get()
            // Zero means the free has run or is running, so no new call may take the pointer.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // The pointer is cloned while the raised count keeps the object alive, and the block
            // receives the clone.
            return block(this.uniffiClonePointer())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Holds only the pointer, never the impl, so registering it does not keep the impl reachable;
     * a null pointer skips the free.
     */
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_free_mlstransport(ptr, status)
                }
            }
        }
    }

    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_clone_mlstransport(pointer!!, status)
        }
    }

    /**
     * callWithPointer releases its count as soon as the native call returns the future handle, so
     * the object may be freed while the future is still awaited.
     */
    override suspend fun `sendCommitBundle`(`commitBundle`: CommitBundle): MlsTransportResponse {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_mlstransport_send_commit_bundle(it, FfiConverterTypeCommitBundle.lower(`commitBundle`))
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeMlsTransportResponse.lift(it) },
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    /**
     * Same flow as sendCommitBundle, with the bytes lowered by FfiConverterByteArray.
     */
    override suspend fun `sendMessage`(`mlsMessage`: kotlin.ByteArray): MlsTransportResponse {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_mlstransport_send_message(it, FfiConverterByteArray.lower(`mlsMessage`))
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeMlsTransportResponse.lift(it) },
            UniffiNullRustCallStatusErrorHandler,
        )
    }

}
