/*
 * Wraps a native object behind a pointer reached through JNA, and exposes its operations as Kotlin
 * methods. Each method converts its arguments with an FfiConverter, then calls the native function
 * inside callWithPointer, which uses callCounter to keep the pointer alive for the length of the
 * call. Suspend methods pass the resulting future handle to uniffiRustCallAsync along with
 * matching poll, complete, free and lift functions. The two blocking methods use
 * uniffiRustCallWithError and lift the result afterwards. destroy or close drops the creator's
 * count, and the registered cleanable frees the native object once no call is still using it.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlin.ULong
import kotlin.UShort

open class CoreCrypto : Disposable, AutoCloseable, CoreCryptoInterface {
    /**
     * Makes sure only the first destroy or close call removes the creator's count, so later calls
     * cannot push callCounter down a second time.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the owner's reference, and each call in progress adds one more. Example:
     * create (1), start a call (2), destroy during that call (1), the call's finally block (0),
     * and that finally block runs clean. Zero means the object is gone, and callWithPointer
     * refuses to go past it.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Null only when built through the NoPointer constructor. uniffiClonePointer applies !! to it,
     * so any native method called on such an instance throws before reaching the native side.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable

    /**
     * Takes the native pointer as owned by this instance. The clean action registered next is what
     * releases it.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The action is given only the pointer, not this. That keeps the action from holding a
        // reference back to the object it is registered for.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    // Holds no Rust object; the clean action has nothing to free.
    constructor(noPointer: NoPointer) {
        this.pointer = null
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(null))
    }

    /**
     * Removes the count added at creation. If calls are in flight, freeing is put off until the
     * last of them decrements in callWithPointer's finally block. Repeated calls find wasDestroyed
     * already set and do nothing.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached only when no call holds a count, so the pointer is released while
                // nothing else is using it.
                cleanable.clean()
            }
        }
    }

    /**
     * Delegates to destroy, which lets the object be used with Kotlin's use {} block. Repeated or
     * concurrent close calls are harmless because destroy's compare-and-set lets only one of them
     * through.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Every native method goes through here. It takes a count before running block and gives it
     * back afterwards, whether block returns or throws, so destroy cannot free the pointer in
     * between.
     */
    internal inline fun <R> callWithPointer(block: (Pointer) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // Reads the count fresh on each pass. If another thread changes it before the
            // compare-and-set, the loop repeats with the new value instead of overwriting it.
            val c = this.callCounter.get()
            // Zero means destroy has already removed the last count and clean has run or is about
            // to, so the pointer must not be used.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to add past Long.MAX_VALUE, because the count would wrap to a negative
            // number and no longer reach zero correctly.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the pointer being freed concurrently.
        try {
            // block receives the pointer returned by the native clone function, not the stored
            // field. For suspend methods, block only creates the future, so the count is given
            // back once the future handle returns, before any polling.
            return block(this.uniffiClonePointer())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        /**
         * Does nothing when the pointer is null, as for NoPointer instances. Otherwise it passes
         * the pointer to the native free function through uniffiRustCall.
         */
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_free_corecrypto(ptr, status)
                }
            }
        }
    }

    /**
     * Only used inside callWithPointer in this class, where the held count keeps the stored
     * pointer from being freed while the clone call runs.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_clone_corecrypto(pointer!!, status)
        }
    }

    

    
    /**
     * Both arguments are lowered before the native call: ciphersuite through FfiConverterUShort
     * and credentialType through its own type converter. The resulting bytes are then lifted as a
     * ByteArray.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `clientPublicKey`(`ciphersuite`: Ciphersuite, `credentialType`: MlsCredentialType): ByteArray {
            // Each suspend method passes a poll, complete and free trio for one return kind, and
            // the trio must agree with the lift function. Byte arrays, strings, lists, maps and
            // optionals, and enums such as E2eiConversationState, use rust_buffer; Ciphersuite uses
            // u16, ULong uses u64, Boolean uses i8, and Unit uses void. A mismatched trio reads the
            // result as the wrong type.
            return uniffiRustCallAsync(
        callWithPointer {
    // This call starts the native operation and returns a future handle. uniffiRustCallAsync then
    // drives that handle with the three functions that follow.
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_client_public_key(
                it,
                FfiConverterUShort.lower(`ciphersuite`),FfiConverterTypeMlsCredentialType.lower(`credentialType`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Ciphersuite travels in both directions through FfiConverterUShort, so the result comes back
     * through the u16 poll, complete and free functions.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `conversationCiphersuite`(`conversationId`: ConversationId): Ciphersuite {
            return uniffiRustCallAsync(
        callWithPointer {
    // conversationId is lowered with the ByteArray converter, as it is in every method here that
    // takes a ConversationId.
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_ciphersuite(
                it,
                FfiConverterByteArray.lower(`conversationId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_u16(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_u16(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_u16(future) },
        // lift function
        { FfiConverterUShort.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * The epoch comes back through the u64 functions and is lifted as ULong. A value above
     * Long.MAX_VALUE is still represented, because the result type is unsigned.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `conversationEpoch`(`conversationId`: ConversationId): ULong {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_epoch(
                it,
                FfiConverterByteArray.lower(`conversationId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_u64(future) },
        // lift function
        { FfiConverterULong.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Returns through the i8 functions, and FfiConverterBoolean turns that byte into true or
     * false.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `conversationExists`(`conversationId`: ConversationId): Boolean {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_exists(
                it,
                FfiConverterByteArray.lower(`conversationId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Takes no argument besides the pointer. The optional converter can lift the result to null,
     * so callers must handle a missing value.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `e2eiDumpPkiEnv`(): E2eiDumpedPkiEnv? {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_dump_pki_env(
                it,
                
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterOptionalTypeE2eiDumpedPkiEnv.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Uses the same i8-to-Boolean return path as conversationExists, with ciphersuite lowered as a
     * UShort.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `e2eiIsEnabled`(`ciphersuite`: Ciphersuite): Boolean {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_is_enabled(
                it,
                FfiConverterUShort.lower(`ciphersuite`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    @Throws(kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `e2eiIsPkiEnvSetup`(): Boolean {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_is_pki_env_setup(
                it,
                
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // error handler
        UniffiNullRustCallStatusErrorHandler,
    )
    }
    

    
    /**
     * keyLength is lowered as UInt and the exported bytes are lifted as a ByteArray. Whatever
     * length the native side returns is passed through as it is.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `exportSecretKey`(`conversationId`: ConversationId, `keyLength`: UInt): ByteArray {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_export_secret_key(
                it,
                FfiConverterByteArray.lower(`conversationId`),FfiConverterUInt.lower(`keyLength`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * The native side returns one buffer, which FfiConverterSequenceTypeClientId lifts into a list
     * of ClientId.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getClientIds`(`conversationId`: ConversationId): List<ClientId> {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_get_client_ids(
                it,
                FfiConverterByteArray.lower(`conversationId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterSequenceTypeClientId.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * groupInfo is passed as raw bytes through the ByteArray converter, with no conversion beyond
     * that.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getCredentialInUse`(`groupInfo`: ByteArray, `credentialType`: MlsCredentialType): E2eiConversationState {
            return uniffiRustCallAsync(
        callWithPointer {
    // The result comes back in a RustBuffer and is lifted into E2eiConversationState.
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_get_credential_in_use(
                it,
                FfiConverterByteArray.lower(`groupInfo`),FfiConverterTypeMlsCredentialType.lower(`credentialType`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeE2eiConversationState.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Both inputs are lowered before the call: deviceIds through the sequence converter, so an
     * empty list is sent as an empty sequence.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getDeviceIdentities`(`conversationId`: ConversationId, `deviceIds`: List<ClientId>): List<WireIdentity> {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_get_device_identities(
                it,
                FfiConverterByteArray.lower(`conversationId`),FfiConverterSequenceTypeClientId.lower(`deviceIds`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterSequenceTypeWireIdentity.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Same shape as exportSecretKey, minus the length. The external sender is lifted as a
     * ByteArray.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getExternalSender`(`conversationId`: ConversationId): ByteArray {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_get_external_sender(
                it,
                FfiConverterByteArray.lower(`conversationId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * userIds is lowered as a sequence of strings. The result is lifted into a map from each
     * string key to a list of WireIdentity.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `getUserIdentities`(`conversationId`: ConversationId, `userIds`: List<String>): Map<String, List<WireIdentity>> {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_get_user_identities(
                it,
                FfiConverterByteArray.lower(`conversationId`),FfiConverterSequenceString.lower(`userIds`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterMapStringSequenceTypeWireIdentity.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
    * Proteus
    */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `proteusFingerprint`(): String {
            // Takes no argument besides the pointer and lifts the result as a String through the
            // rust_buffer functions.
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint(
                it,
                
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * sessionId is lowered with FfiConverterString, and the fingerprint comes back as a String.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `proteusFingerprintLocal`(`sessionId`: String): String {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_local(
                it,
                FfiConverterString.lower(`sessionId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Blocks instead of suspending. The native call runs inside callWithPointer, so the count is
     * held for the whole call. The status argument is passed last, and uniffiRustCallWithError
     * turns a reported error into CoreCryptoException. The returned buffer is lifted into a String
     * only after callWithPointer returns.
     */
    @Throws(CoreCryptoException::class)
    override fun `proteusFingerprintPrekeybundle`(`prekey`: ByteArray): String {
            return FfiConverterString.lift(
    callWithPointer {
    uniffiRustCallWithError(CoreCryptoException) { _status ->
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_prekeybundle(
                    it,
                    FfiConverterByteArray.lower(`prekey`),_status)
}
    }
    )
    }
    

    
    /**
     * Same shape as proteusFingerprintLocal, calling the remote fingerprint function instead.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `proteusFingerprintRemote`(`sessionId`: String): String {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_remote(
                it,
                FfiConverterString.lower(`sessionId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterString.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Blocks like proteusFingerprintPrekeybundle. Its only native argument besides the pointer is
     * the status, and the result is lifted with FfiConverterUShort.
     */
    @Throws(CoreCryptoException::class)
    override fun `proteusLastResortPrekeyId`(): UShort {
            return FfiConverterUShort.lift(
    callWithPointer {
    uniffiRustCallWithError(CoreCryptoException) { _status ->
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_last_resort_prekey_id(
                    it,_status)
}
    }
    )
    }
    

    
    /**
     * Returns through the i8 functions and lifts the result with FfiConverterBoolean, so a missing
     * session shows up as false rather than as an error from this layer.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `proteusSessionExists`(`sessionId`: String): Boolean {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_session_exists(
                it,
                FfiConverterString.lower(`sessionId`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_i8(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_i8(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(future) },
        // lift function
        { FfiConverterBoolean.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * The callbacks object is lowered through FfiConverterTypeMlsTransport. Because there is no
     * return value, the void poll, complete and free functions are used and the lift function just
     * yields Unit.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `provideTransport`(`callbacks`: MlsTransport) {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_provide_transport(
                it,
                FfiConverterTypeMlsTransport.lower(`callbacks`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    // Randomness
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `randomBytes`(`len`: UInt): ByteArray {
            // len is lowered as UInt and the generated bytes are lifted as a ByteArray.
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_random_bytes(
                it,
                FfiConverterUInt.lower(`len`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterByteArray.lift(it) },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * Follows the same void pattern as provideTransport, with the observer lowered through
     * FfiConverterTypeEpochObserver.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `registerEpochObserver`(`epochObserver`: EpochObserver) {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_register_epoch_observer(
                it,
                FfiConverterTypeEpochObserver.lower(`epochObserver`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
     * seed is lowered as raw bytes, with no length check here. Nothing is returned, so the void
     * functions are used.
     */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `reseedRng`(`seed`: ByteArray) {
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_reseed_rng(
                it,
                FfiConverterByteArray.lower(`seed`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    

    
    /**
    * Run in a transaction
    */
    @Throws(CoreCryptoException::class, kotlin.coroutines.cancellation.CancellationException::class)
    override suspend fun `transaction`(`command`: CoreCryptoCommand) {
            // command is lowered through FfiConverterTypeCoreCryptoCommand and the operation
            // returns nothing. A CoreCryptoException from the native side reaches the caller
            // through the error handler.
            return uniffiRustCallAsync(
        callWithPointer {
    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecrypto_transaction(
                it,
                FfiConverterTypeCoreCryptoCommand.lower(`command`),
            )},
        { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_void(future, callback, continuation) },
        { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_void(future, continuation) },
        { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_void(future) },
        // lift function
        { Unit },
        // error handler
        CoreCryptoException.ErrorHandler,
    )
    }
    
    

    

    
    
    /**
     * Declares an empty companion object, so CoreCrypto.Companion can be referenced even though it
     * has no members of its own.
     */
    companion object
    
}
