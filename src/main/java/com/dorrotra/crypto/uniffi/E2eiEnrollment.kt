/*
 * Wraps a handle to a native enrollment object behind suspend methods. Each method lowers its
 * Kotlin arguments through FfiConverter helpers, starts a native future through UniffiLib, and
 * lets uniffiRustCallAsync poll, complete, lift and free that future. The object's lifetime is
 * governed by callCounter, a reference count that starts at 1 for the wrapper itself, rises for
 * the length of every callWithPointer block, and falls once when destroy or close is called.
 * Whichever decrement reaches zero runs the cleanable, whose UniffiCleanAction frees the native
 * object; that action is registered with UniffiLib.CLEANER against this instance at construction.
 * Methods that return nothing use the void future functions, the rest use the rust_buffer ones
 * plus a type-specific lift, and failures surface as CoreCryptoException through its ErrorHandler.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Implements Disposable and AutoCloseable, so it can be released by destroy, by close, or by a
 * Kotlin use block. All three routes end in the same single decrement of the initial count in
 * callCounter.
 */
public open class E2eiEnrollment: Disposable, AutoCloseable, E2eiEnrollmentInterface {

    /**
     * Takes a pointer to a live native object; from here on this wrapper owns it and frees it
     * through the registered clean action once the count reaches zero.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noPointer: NoPointer) {
        // With a null pointer, any method call first raises and then restores the counter in
        // callWithPointer, and fails inside at pointer!! in uniffiClonePointer with a
        // NullPointerException.
        this.pointer = null
        // The pointer read here is the null just assigned, so the registered action has nothing to
        // free and cleaning a fake object does nothing.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    /**
     * Null only for objects built through the NoPointer constructor; every real call dereferences
     * it through uniffiClonePointer.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Makes destroy idempotent: repeated destroy or close calls remove the initial count only
     * once, so they cannot drive the counter below the in-flight calls.
     */
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * The count is 1 for the wrapper's own ownership plus 1 per call in progress. Once it reaches
     * 0 the native object has been freed or is being freed, and callWithPointer refuses any new
     * call.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * With no call in progress, the counter goes from 1 to 0 and the native object is freed at
     * once. With one call in flight, it goes from 2 to 1, and the free happens later, when that
     * call's finally block brings it to 0.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * The lock serialises close calls on this instance; destroy's own atomics already make
     * repeated calls harmless.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a freshly cloned pointer while holding one count, so the native object
     * cannot be freed mid-call even if destroy runs on another thread. It throws
     * IllegalStateException before touching the pointer when the object is already destroyed or
     * the count is saturated.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads the count again on each retry; the compare-and-set below succeeds only if no
            // other thread changed it since this read.
            val c = this.callCounter.get()
            // A count of 0 means the last count is gone and the free has been triggered;
            // incrementing from 0 would hand out a pointer to a freed object.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Stops at Long.MAX_VALUE because c + 1 would wrap to Long.MIN_VALUE, and the counter
            // could then never return to the zero that triggers the free.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // Clones the pointer instead of passing this.pointer, so the native call receives its
            // own handle. The clone runs inside the guarded region, so it cannot race with the
            // free.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when destroy ran while this call was in flight; the last caller to
                // finish is the one that frees the object.
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Skips the native free call for a null pointer, which is the NoPointer case.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall() { status ->
                    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_free_e2eienrollment(ptr, status)
                }
            }
        }
    }

    /**
     * Asks the native side for another handle to the same object. It dereferences pointer
     * directly, so it should run while a count is held, as callWithPointer does.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall() { status ->
            UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_clone_e2eienrollment(pointer!!, status)
        }
    }

    /**
     * Every method below follows this pattern. callWithPointer makes the synchronous native call
     * that creates a future and returns its handle, and the count is released as soon as that call
     * returns, before the future completes. uniffiRustCallAsync then drives the future with the
     * poll, complete and free functions passed next. Here the nonce string is lowered in, and the
     * result buffer is lifted to a ByteArray.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun certificateRequest(previousNonce: kotlin.String): kotlin.ByteArray {
        // The three rust_buffer functions must match the kind of future the native method creates;
        // the Unit-returning methods below pass the void set instead.
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_certificate_request(
                    it,
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers orderUrl and then previousNonce, an order that must match the native function's
     * parameters; the result buffer is lifted to a ByteArray.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun checkOrderRequest(orderUrl: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_check_order_request(
                    it,
                    FfiConverterString.lower(orderUrl),
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes raw bytes and returns a String lifted from the result buffer. The converters on each
     * side must agree with the native signature, or the buffer is misread.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun checkOrderResponse(order: kotlin.ByteArray): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_check_order_response(
                    it,
                    FfiConverterByteArray.lower(order),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Returns Unit, so it uses the void poll, complete and free functions and a lift that ignores
     * the result. The CoreCryptoContext is lowered through FfiConverterTypeCoreCryptoContext next
     * to the challenge bytes.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun contextNewOidcChallengeResponse(cc: CoreCryptoContext, challenge: kotlin.ByteArray) {
        // The awaited value is Unit and is dropped, so the caller sees only completion or a
        // CoreCryptoException.
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_context_new_oidc_challenge_response(
                    it,
                    FfiConverterTypeCoreCryptoContext.lower(cc),
                    FfiConverterByteArray.lower(challenge),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * expirySecs is an unsigned Int lowered by FfiConverterUInt; the result comes back as a String
     * lifted from the buffer.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun createDpopToken(expirySecs: kotlin.UInt, backendNonce: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_create_dpop_token(
                    it,
                    FfiConverterUInt.lower(expirySecs),
                    FfiConverterString.lower(backendNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lifts the buffer into an AcmeDirectory with FfiConverterTypeAcmeDirectory rather than a
     * plain bytes or string converter.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun directoryResponse(directory: kotlin.ByteArray): AcmeDirectory {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_directory_response(
                    it,
                    FfiConverterByteArray.lower(directory),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeAcmeDirectory.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Same shape as certificateRequest: one nonce string in, request bytes out through the
     * rust_buffer future.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun finalizeRequest(previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_finalize_request(
                    it,
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Bytes in and String out, handled the same way as checkOrderResponse.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun finalizeResponse(finalize: kotlin.ByteArray): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_finalize_response(
                    it,
                    FfiConverterByteArray.lower(finalize),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Passes only the cloned pointer and no arguments; it still suspends on a rust_buffer future
     * and may throw CoreCryptoException like the others.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun getRefreshToken(): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_get_refresh_token(
                    it,
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterString.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * One lowered nonce string in and a ByteArray out, the same rust_buffer path as the other
     * request methods.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newAccountRequest(previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_account_request(
                    it,
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Another void method: its outcome is only success or a CoreCryptoException raised through
     * ErrorHandler.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newAccountResponse(account: kotlin.ByteArray) {
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_account_response(
                    it,
                    FfiConverterByteArray.lower(account),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers url and then previousNonce in that order; the buffer lifts to a ByteArray.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newAuthzRequest(url: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_authz_request(
                    it,
                    FfiConverterString.lower(url),
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lifts the result buffer into a NewAcmeAuthz record through FfiConverterTypeNewAcmeAuthz.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newAuthzResponse(authz: kotlin.ByteArray): NewAcmeAuthz {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_authz_response(
                    it,
                    FfiConverterByteArray.lower(authz),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeNewAcmeAuthz.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers accessToken and then previousNonce, both as strings; the returned bytes come from a
     * rust_buffer future.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newDpopChallengeRequest(accessToken: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_dpop_challenge_request(
                    it,
                    FfiConverterString.lower(accessToken),
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Void method: the challenge bytes are lowered, and the void future functions drive the call
     * to completion.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newDpopChallengeResponse(challenge: kotlin.ByteArray) {
        uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_dpop_challenge_response(
                    it,
                    FfiConverterByteArray.lower(challenge),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers three strings in order: idToken, refreshToken, previousNonce. Swapping any two would
     * pass the wrong value without a type error, since all three are Strings.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newOidcChallengeRequest(idToken: kotlin.String, refreshToken: kotlin.String, previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_oidc_challenge_request(
                    it,
                    FfiConverterString.lower(idToken),
                    FfiConverterString.lower(refreshToken),
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * A single nonce string in and a ByteArray lifted from the buffer out.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newOrderRequest(previousNonce: kotlin.String): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_order_request(
                    it,
                    FfiConverterString.lower(previousNonce),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterByteArray.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lifts the result into a NewAcmeOrder through FfiConverterTypeNewAcmeOrder; like every method
     * here, it fails with IllegalStateException once the object is destroyed.
     */
    @Throws(CoreCryptoException::class)
    override suspend fun newOrderResponse(order: kotlin.ByteArray): NewAcmeOrder {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_order_response(
                    it,
                    FfiConverterByteArray.lower(order),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeNewAcmeOrder.lift(it) },
            // Error FFI converter
            CoreCryptoException.ErrorHandler,
        )
    }

    companion object

}
