/*
 * Wraps one native CoreCryptoContext handle and frees it exactly when Kotlin no longer needs it.
 * callCounter counts the object's own reference plus each call in progress. destroy or close gives
 * up the own reference once, and whichever side brings the count to zero runs the registered
 * cleanable, which frees the handle. Any method started after that point throws
 * IllegalStateException from callWithPointer before native code is reached. Arguments cross the
 * boundary through FfiConverter lowering, and each native failure comes back as
 * CoreCryptoException through the error handler passed along.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Pointer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The context of one CoreCrypto.transaction, handed to the transaction's CoreCryptoCommand: the
 * calls that change or read MLS and Proteus state. Each method starts its native future through
 * callWithPointer and drives it with the poll, complete, free and lift functions of its method,
 * which must all belong to the result type's family (rust_buffer, u16, u64, i8, pointer or void).
 */
open class CoreCryptoContext : Disposable, AutoCloseable {
    /**
     * The native handle owned by this object, set by the constructor. Method calls receive clones
     * made from it, and only UniffiCleanAction passes it to the free function.
     */
    protected val pointer: Pointer?
    protected val cleanable: UniffiCleaner.Cleanable
    /**
     * Lets destroy give up the object's own count at most once, so a second destroy or close
     * cannot pull the count of a call still running down to zero.
     */
    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each callWithPointer adds 1 while it runs.
     * Zero means the handle has been freed and no further call may start.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Takes ownership of the pointer, as CoreCrypto does.
     */
    constructor(pointer: Pointer) {
        this.pointer = pointer
        // The returned cleanable is what destroy and callWithPointer run when the count reaches
        // zero.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(pointer))
    }

    override fun destroy() {
        // compareAndSet lets only the first of any number of destroy or close calls through, even
        // across threads.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // With no call running, the count goes from 1 to 0 and the handle is freed here. With
            // one call running, it goes from 2 to 1, and that call's finally block does the
            // freeing.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * Synchronized on this instance, so concurrent close calls run one at a time; destroy itself
     * relies only on the atomics.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * Runs block with a freshly cloned handle while holding one count, so a concurrent destroy
     * cannot free the handle under the native call. In the methods below, block only starts the
     * native future and returns it, so the count is given back as soon as the future exists, not
     * when it finishes.
     */
    internal inline fun <R> callWithPointer(block: (ptr: Pointer) -> R): R {
        // Optimistic loop: read the count, reject 0 or the maximum, and retry whenever another
        // thread changed the count between get and compareAndSet.
        do {
            val c = this.callCounter.get()
            // Zero means the free has already run or is running, so no clone may be made from the
            // handle.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // At Long.MAX_VALUE, adding 1 would wrap to a negative count and break the zero test,
            // so the call is refused instead.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        // finally gives the count back even when block throws. If destroy ran during the call,
        // this release is the one that reaches zero and frees the handle.
        try {
            // The clone, not the held pointer, is what native code receives, so whatever the
            // native call does with that reference leaves this object's own reference in place.
            return block(this.uniffiClonePointer())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean()
            }
        }
    }

    /**
     * A nested, not inner, class that holds only the pointer and no reference to the context, so
     * registering it does not keep the context reachable. A null pointer makes run do nothing.
     */
    private class UniffiCleanAction(private val pointer: Pointer?) : Runnable {
        override fun run() {
            pointer?.let { ptr ->
                uniffiRustCall { status ->
                    UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_free_corecryptocontext(ptr, status)
                }
            }
        }
    }

    /**
     * Asks native code for another reference to the same handle through uniffiRustCall, which
     * checks the status it fills in. It does not touch callCounter; callWithPointer is what guards
     * it.
     */
    fun uniffiClonePointer(): Pointer {
        return uniffiRustCall { status ->
            UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_clone_corecryptocontext(pointer!!, status)
        }
    }

    /**
     * Lowers the ciphersuite as an unsigned short and the credential type through its own
     * converter, and ClientPublicKeyLift returns the native result as a byte array.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `clientPublicKey`(`ciphersuite`: Ciphersuite, `credentialType`: MlsCredentialType): kotlin.ByteArray {
        // uniffiRustCallAsync receives the future only after callWithPointer has returned and
        // released its count. The four helpers that follow drive that future to completion and
        // convert its result.
        return uniffiRustCallAsync(
            callWithPointer {
                // Takes the cloned handle first, then the lowered arguments in declaration order;
                // native code never sees the Kotlin objects themselves.
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_client_public_key(
                    it,
                    FfiConverterUShort.lower(`ciphersuite`),
                    FfiConverterTypeMlsCredentialType.lower(`credentialType`),
                )
            },
            ClientPublicKeyPoll,
            ClientPublicKeyComplete,
            ClientPublicKeyFree,
            ClientPublicKeyLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The conversation id crosses as a plain byte array, and ConversationCiphersuiteLift turns the
     * native result into the returned Ciphersuite.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `conversationCiphersuite`(`conversationId`: ConversationId): Ciphersuite {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_ciphersuite(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            ConversationCiphersuitePoll,
            ConversationCiphersuiteComplete,
            ConversationCiphersuiteFree,
            ConversationCiphersuiteLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The epoch comes back as an unsigned 64-bit value, so numbers above Long.MAX_VALUE stay
     * positive in the Kotlin ULong.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `conversationEpoch`(`conversationId`: ConversationId): kotlin.ULong {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_epoch(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            ConversationEpochPoll,
            ConversationEpochComplete,
            ConversationEpochFree,
            ConversationEpochLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * ConversationExistsLift produces the boolean, and a native failure throws CoreCryptoException
     * rather than yielding false.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `conversationExists`(`conversationId`: ConversationId): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_exists(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            ConversationExistsPoll,
            ConversationExistsComplete,
            ConversationExistsFree,
            ConversationExistsLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers three arguments: the id as bytes, the creator's credential type, and the whole
     * ConversationConfiguration through its converter. The call returns Unit, so
     * CreateConversationDone stands where the other methods pass a lift.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `createConversation`(`conversationId`: ConversationId, `creatorCredentialType`: MlsCredentialType, `config`: ConversationConfiguration) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_create_conversation(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterTypeMlsCredentialType.lower(`creatorCredentialType`),
                    FfiConverterTypeConversationConfiguration.lower(`config`),
                )
            },
            CreateConversationPoll::invoke,
            CreateConversationComplete::invoke,
            CreateConversationFree::invoke,
            CreateConversationDone::invoke,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The conversation id and the payload both cross as byte arrays, and DecryptMessageLift
     * rebuilds the DecryptedMessage record from the native result.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `decryptMessage`(`conversationId`: ConversationId, `payload`: kotlin.ByteArray): DecryptedMessage {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_decrypt_message(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterByteArray.lower(`payload`),
                )
            },
            DecryptMessagePoll::invoke,
            DecryptMessageComplete::invoke,
            DecryptMessageFree::invoke,
            DecryptMessageLift::invoke,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The references are lowered together as one sequence of byte arrays; an empty list is not
     * filtered out and still makes the native call.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `deleteKeypackages`(`refs`: List<kotlin.ByteArray>) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_delete_keypackages(
                    it,
                    FfiConverterSequenceByteArray.lower(`refs`),
                )
            },
            DeleteKeypackagesPoll::invoke,
            DeleteKeypackagesComplete::invoke,
            DeleteKeypackagesFree::invoke,
            DeleteKeypackagesDone::invoke,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Only the ciphersuite crosses as an unsigned short, so which key packages are deleted is
     * decided on the native side; the call returns Unit.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `deleteStaleKeyPackages`(`ciphersuite`: Ciphersuite) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_delete_stale_key_packages(
                    it,
                    FfiConverterUShort.lower(`ciphersuite`),
                )
            },
            DeleteStaleKeyPackagesPoll::invoke,
            DeleteStaleKeyPackagesComplete::invoke,
            DeleteStaleKeyPackagesFree::invoke,
            DeleteStaleKeyPackagesDone::invoke,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * CoreCryptoContextE2eiConversationStateLift builds an E2eiConversationState for one
     * conversation id given as bytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiConversationState`(`conversationId`: ConversationId): E2eiConversationState {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_conversation_state(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            CoreCryptoContextE2eiConversationStatePoll,
            CoreCryptoContextE2eiConversationStateComplete,
            CoreCryptoContextE2eiConversationStateFree,
            CoreCryptoContextE2eiConversationStateLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes nothing besides the handle, and its lift yields either an E2eiDumpedPkiEnv or null, so
     * null is a normal answer and not an error.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiDumpPkiEnv`(): E2eiDumpedPkiEnv? {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_dump_pki_env(
                    it,
                )
            },
            CoreCryptoContextE2eiDumpPkiEnvPoll,
            CoreCryptoContextE2eiDumpPkiEnvComplete,
            CoreCryptoContextE2eiDumpPkiEnvFree,
            CoreCryptoContextE2eiDumpPkiEnvLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the enrollment through FfiConverterTypeE2eiEnrollment. The returned bytes have the
     * type that e2eiEnrollmentStashPop takes as its handle.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiEnrollmentStash`(`enrollment`: E2eiEnrollment): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_enrollment_stash(
                    it,
                    FfiConverterTypeE2eiEnrollment.lower(`enrollment`),
                )
            },
            CoreCryptoContextE2eiEnrollmentStashPoll,
            CoreCryptoContextE2eiEnrollmentStashComplete,
            CoreCryptoContextE2eiEnrollmentStashFree,
            CoreCryptoContextE2eiEnrollmentStashLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes a byte-array handle of the kind e2eiEnrollmentStash returns, and lifts an
     * E2eiEnrollment object from the native result.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiEnrollmentStashPop`(`handle`: kotlin.ByteArray): E2eiEnrollment {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_enrollment_stash_pop(
                    it,
                    FfiConverterByteArray.lower(`handle`),
                )
            },
            CoreCryptoContextE2eiEnrollmentStashPopPoll,
            CoreCryptoContextE2eiEnrollmentStashPopComplete,
            CoreCryptoContextE2eiEnrollmentStashPopFree,
            CoreCryptoContextE2eiEnrollmentStashPopLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the ciphersuite as an unsigned short and lifts a boolean. Unlike e2eiIsPkiEnvSetup,
     * it declares CoreCryptoException and passes its ErrorHandler.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiIsEnabled`(`ciphersuite`: Ciphersuite): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_is_enabled(
                    it,
                    FfiConverterUShort.lower(`ciphersuite`),
                )
            },
            CoreCryptoContextE2eiIsEnabledPoll,
            CoreCryptoContextE2eiIsEnabledComplete,
            CoreCryptoContextE2eiIsEnabledFree,
            CoreCryptoContextE2eiIsEnabledLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Declares no exception and passes UniffiNullRustCallStatusErrorHandler. The boolean travels
     * in the i8 family, hence the i8 free function and FfiConverterBoolean as the lift.
     */
    suspend fun `e2eiIsPkiEnvSetup`(): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_is_pki_env_setup(
                    it,
                )
            },
            CoreCryptoContextE2eiIsPkiEnvSetupPoll,
            CoreCryptoContextE2eiIsPkiEnvSetupComplete,
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_i8(future) },
            { FfiConverterBoolean.lift(it) },
            UniffiNullRustCallStatusErrorHandler,
        )
    }

    /**
     * Lowers six arguments: the client id bytes, two strings, a team that crosses as an optional
     * string so null stays absent, the expiry in seconds as an unsigned int, and the ciphersuite.
     * The enrollment is a native object, so the pointer-family poll, complete and free functions
     * drive the future before FfiConverterTypeE2eiEnrollment lifts it.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiNewEnrollment`(`clientId`: ClientId, `displayName`: kotlin.String, `handle`: kotlin.String, `team`: kotlin.String?, `expirySec`: kotlin.UInt, `ciphersuite`: Ciphersuite): E2eiEnrollment {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_new_enrollment(
                    it,
                    FfiConverterByteArray.lower(`clientId`),
                    FfiConverterString.lower(`displayName`),
                    FfiConverterString.lower(`handle`),
                    FfiConverterOptionalString.lower(`team`),
                    FfiConverterUInt.lower(`expirySec`),
                    FfiConverterUShort.lower(`ciphersuite`),
                )
            },
            { future, callback, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_poll_pointer(future, callback, continuation) },
            { future, continuation -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_complete_pointer(future, continuation) },
            { future -> UniffiLib.INSTANCE.ffi_core_crypto_ffi_rust_future_free_pointer(future) },
            { FfiConverterTypeE2eiEnrollment.lift(it) },
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Sends the distribution point string together with the crlDer bytes, and E2eiRegisterCrlLift
     * turns the native answer into a CrlRegistration.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiRegisterCrl`(`crlDp`: kotlin.String, `crlDer`: kotlin.ByteArray): CrlRegistration {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_register_crl(
                    it,
                    FfiConverterString.lower(`crlDp`),
                    FfiConverterByteArray.lower(`crlDer`),
                )
            },
            E2eiRegisterCrlPoll,
            E2eiRegisterCrlComplete,
            E2eiRegisterCrlFree,
            E2eiRegisterCrlLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Sends one PEM string. The result is a nullable list of strings, so a null return is a value
     * and not a failure.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiRegisterIntermediateCa`(`certPem`: kotlin.String): List<kotlin.String>? {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_register_intermediate_ca(
                    it,
                    FfiConverterString.lower(`certPem`),
                )
            },
            E2eiRegisterIntermediateCaPoll,
            E2eiRegisterIntermediateCaComplete,
            E2eiRegisterIntermediateCaFree,
            E2eiRegisterIntermediateCaLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes only the conversation id; E2eiRotateResult closes the future of this Unit-returning
     * call.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `e2eiRotate`(`conversationId`: ConversationId) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_rotate(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            E2eiRotatePoll,
            E2eiRotateComplete,
            E2eiRotateFree,
            E2eiRotateResult,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The conversation id and the message both cross as byte arrays, and EncryptMessageLift
     * returns the resulting bytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `encryptMessage`(`conversationId`: ConversationId, `message`: kotlin.ByteArray): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_encrypt_message(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterByteArray.lower(`message`),
                )
            },
            EncryptMessagePoll,
            EncryptMessageComplete,
            EncryptMessageFree,
            EncryptMessageLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * keyLength crosses as an unsigned 32-bit value, and ExportSecretKeyLift returns the exported
     * bytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `exportSecretKey`(`conversationId`: ConversationId, `keyLength`: kotlin.UInt): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_export_secret_key(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterUInt.lower(`keyLength`),
                )
            },
            ExportSecretKeyPoll,
            ExportSecretKeyComplete,
            ExportSecretKeyFree,
            ExportSecretKeyLift,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes a conversation id as bytes, and CoreCryptoContextGetClientIds6 lifts the native result
     * into a list of ClientId.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getClientIds`(`conversationId`: ConversationId): List<ClientId> {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_client_ids(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            GetClientIdsPoll,
            GetClientIdsComplete,
            GetClientIdsFree,
            CoreCryptoContextGetClientIds6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Works from group info bytes instead of a conversation id, paired with a credential type, and
     * returns the same E2eiConversationState type as e2eiConversationState.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getCredentialInUse`(`groupInfo`: kotlin.ByteArray, `credentialType`: MlsCredentialType): E2eiConversationState {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_credential_in_use(
                    it,
                    FfiConverterByteArray.lower(`groupInfo`),
                    FfiConverterTypeMlsCredentialType.lower(`credentialType`),
                )
            },
            CoreCryptoContextGetCredentialInUse3,
            CoreCryptoContextGetCredentialInUse4,
            CoreCryptoContextGetCredentialInUse5,
            CoreCryptoContextGetCredentialInUse6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes nothing but the handle and returns a nullable byte array, so null stands for no stored
     * data rather than a failure.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getData`(): kotlin.ByteArray? {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_data(
                    it,
                )
            },
            CoreCryptoContextGetData3,
            CoreCryptoContextGetData4,
            CoreCryptoContextGetData5,
            CoreCryptoContextGetData6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the device ids as a sequence of ClientId after the conversation id, and lifts a list
     * of WireIdentity from the result.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getDeviceIdentities`(`conversationId`: ConversationId, `deviceIds`: List<ClientId>): List<WireIdentity> {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_device_identities(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterSequenceTypeClientId.lower(`deviceIds`),
                )
            },
            CoreCryptoContextGetDeviceIdentities3,
            CoreCryptoContextGetDeviceIdentities4,
            CoreCryptoContextGetDeviceIdentities5,
            CoreCryptoContextGetDeviceIdentities6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes one conversation id as bytes and returns raw bytes lifted by
     * CoreCryptoContextGetExternalSender6.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getExternalSender`(`conversationId`: ConversationId): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_external_sender(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                )
            },
            CoreCryptoContextGetExternalSender3,
            CoreCryptoContextGetExternalSender4,
            CoreCryptoContextGetExternalSender5,
            CoreCryptoContextGetExternalSender6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The user ids travel as a sequence of strings, and the result is lifted into a map from
     * string keys to lists of WireIdentity.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `getUserIdentities`(`conversationId`: ConversationId, `userIds`: List<kotlin.String>): Map<kotlin.String, List<WireIdentity>> {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_user_identities(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterSequenceString.lower(`userIds`),
                )
            },
            CoreCryptoContextGetUserIdentities3,
            CoreCryptoContextGetUserIdentities4,
            CoreCryptoContextGetUserIdentities5,
            CoreCryptoContextGetUserIdentities6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the group info bytes, then the CustomConfiguration, then the credential type, and
     * JoinByExternalCommitLiftWelcomeBundle returns a WelcomeBundle.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `joinByExternalCommit`(`groupInfo`: kotlin.ByteArray, `customConfiguration`: CustomConfiguration, `credentialType`: MlsCredentialType): WelcomeBundle {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_join_by_external_commit(
                    it,
                    FfiConverterByteArray.lower(`groupInfo`),
                    FfiConverterTypeCustomConfiguration.lower(`customConfiguration`),
                    FfiConverterTypeMlsCredentialType.lower(`credentialType`),
                )
            },
            CoreCryptoContextJoinByExternalCommit3,
            CoreCryptoContextJoinByExternalCommit4,
            CoreCryptoContextJoinByExternalCommit5,
            JoinByExternalCommitLiftWelcomeBundle,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Argument order matters: the child id is lowered first and the parent id second, so swapping
     * them at a call site reverses the relation. The call returns Unit.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `markConversationAsChildOf`(`childId`: ConversationId, `parentId`: ConversationId) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_mark_conversation_as_child_of(
                    it,
                    FfiConverterByteArray.lower(`childId`),
                    FfiConverterByteArray.lower(`parentId`),
                )
            },
            MarkConversationAsChildOfPollVoid,
            MarkConversationAsChildOfCompleteVoid,
            MarkConversationAsChildOfFreeVoid,
            MarkConversationAsChildOfIgnoreUnit,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the ciphersuites as one sequence, passing an empty list through unchanged, and lifts
     * a list of ClientId from the result.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `mlsGenerateKeypairs`(`ciphersuites`: List<Ciphersuite>): List<ClientId> {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_generate_keypairs(
                    it,
                    FfiConverterSequenceTypeCiphersuite.lower(`ciphersuites`),
                )
            },
            MlsGenerateKeypairsPollRustBuffer,
            MlsGenerateKeypairsCompleteRustBuffer,
            MlsGenerateKeypairsFreeRustBuffer,
            MlsGenerateKeypairsLiftClientIds,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * nbKeyPackage goes through FfiConverterOptionalUInt, so null reaches native code as an absent
     * value rather than as zero.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `mlsInit`(`clientId`: ClientId, `ciphersuites`: List<Ciphersuite>, `nbKeyPackage`: kotlin.UInt?) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_init(
                    it,
                    FfiConverterByteArray.lower(`clientId`),
                    FfiConverterSequenceTypeCiphersuite.lower(`ciphersuites`),
                    FfiConverterOptionalUInt.lower(`nbKeyPackage`),
                )
            },
            MlsInitPollVoid,
            MlsInitCompleteVoid,
            MlsInitFreeVoid,
            MlsInitIgnoreUnit,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers a client id and a ciphersuite sequence like mlsInit does, puts a sequence of
     * temporary client ids between them, and passes no key package count.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `mlsInitWithClientId`(`clientId`: ClientId, `tmpClientIds`: List<ClientId>, `ciphersuites`: List<Ciphersuite>) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_init_with_client_id(
                    it,
                    FfiConverterByteArray.lower(`clientId`),
                    FfiConverterSequenceTypeClientId.lower(`tmpClientIds`),
                    FfiConverterSequenceTypeCiphersuite.lower(`ciphersuites`),
                )
            },
            MlsInitWithClientIdPollVoid,
            MlsInitWithClientIdCompleteVoid,
            MlsInitWithClientIdFreeVoid,
            MlsInitWithClientIdIgnoreUnit,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes the welcome bytes and a CustomConfiguration and, like joinByExternalCommit, lifts a
     * WelcomeBundle from the result.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `processWelcomeMessage`(`welcomeMessage`: kotlin.ByteArray, `customConfiguration`: CustomConfiguration): WelcomeBundle {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_process_welcome_message(
                    it,
                    FfiConverterByteArray.lower(`welcomeMessage`),
                    FfiConverterTypeCustomConfiguration.lower(`customConfiguration`),
                )
            },
            ProcessWelcomeMessagePollRustBuffer,
            ProcessWelcomeMessageCompleteRustBuffer,
            ProcessWelcomeMessageFreeRustBuffer,
            ProcessWelcomeMessageLiftWelcomeBundle,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The path crosses as a string, and the call returns Unit, so
     * ProteusCryptoboxMigrateUnitHandler only finishes the future.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusCryptoboxMigrate`(`path`: kotlin.String) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_cryptobox_migrate(
                    it,
                    FfiConverterString.lower(`path`),
                )
            },
            ProteusCryptoboxMigratePollVoid,
            ProteusCryptoboxMigrateCompleteVoid,
            ProteusCryptoboxMigrateFreeVoidFuture,
            ProteusCryptoboxMigrateUnitHandler,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes the session id as a string and the ciphertext as bytes, and
     * ProteusDecryptLiftByteArray returns the resulting bytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusDecrypt`(`sessionId`: kotlin.String, `ciphertext`: kotlin.ByteArray): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_decrypt(
                    it,
                    FfiConverterString.lower(`sessionId`),
                    FfiConverterByteArray.lower(`ciphertext`),
                )
            },
            ProteusDecryptPollRustBuffer,
            ProteusDecryptCompleteRustBuffer,
            ProteusDecryptFreeRustBuffer,
            ProteusDecryptLiftByteArray,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Mirrors proteusDecrypt: the session id as a string, the plaintext as bytes, and bytes
     * returned through ProteusEncryptLiftByteArray.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusEncrypt`(`sessionId`: kotlin.String, `plaintext`: kotlin.ByteArray): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_encrypt(
                    it,
                    FfiConverterString.lower(`sessionId`),
                    FfiConverterByteArray.lower(`plaintext`),
                )
            },
            ProteusEncryptPollRustBuffer,
            ProteusEncryptCompleteRustBuffer,
            ProteusEncryptFreeRustBuffer,
            ProteusEncryptLiftByteArray,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes many session ids with one plaintext in a single native call, and the lifted result is
     * a map from string keys to byte arrays.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusEncryptBatched`(`sessions`: List<kotlin.String>, `plaintext`: kotlin.ByteArray): Map<kotlin.String, kotlin.ByteArray> {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_encrypt_batched(
                    it,
                    FfiConverterSequenceString.lower(`sessions`),
                    FfiConverterByteArray.lower(`plaintext`),
                )
            },
            ProteusEncryptBatchedPollRustBuffer,
            ProteusEncryptBatchedCompleteRustBuffer,
            ProteusEncryptBatchedFreeRustBuffer,
            ProteusEncryptBatchedLiftMap,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments and lifts a string; unlike the Local and Remote variants, it names no
     * session.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprint`(): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint(
                    it,
                )
            },
            ProteusFingerprintPollRustBuffer,
            ProteusFingerprintCompleteRustBuffer,
            ProteusFingerprintFreeRustBuffer,
            ProteusFingerprintLiftString,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes a session id as a string and returns a string lifted by
     * ProteusFingerprintLocalLiftString.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprintLocal`(`sessionId`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint_local(
                    it,
                    FfiConverterString.lower(`sessionId`),
                )
            },
            ProteusFingerprintLocalPollRustBuffer,
            ProteusFingerprintLocalCompleteRustBuffer,
            ProteusFingerprintLocalFreeRustBuffer,
            ProteusFingerprintLocalLiftString,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Same shape as proteusFingerprintLocal, with its own helpers ending in
     * ProteusFingerprintRemoteLiftString.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusFingerprintRemote`(`sessionId`: kotlin.String): kotlin.String {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint_remote(
                    it,
                    FfiConverterString.lower(`sessionId`),
                )
            },
            ProteusFingerprintRemotePollRustBuffer,
            ProteusFingerprintRemoteCompleteBuffer,
            ProteusFingerprintRemoteFreeBuffer,
            ProteusFingerprintRemoteLiftString,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments and returns nothing; ProteusInitIgnoreResult only finishes the future, so
     * only errors reach the caller.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusInit`() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_init(
                    it,
                )
            },
            ProteusInitPollVoid,
            ProteusInitCompleteVoid,
            ProteusInitFreeVoid,
            ProteusInitIgnoreResult,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes no id and returns bytes lifted by ProteusLastResortPrekeyLiftBytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusLastResortPrekey`(): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_last_resort_prekey(
                    it,
                )
            },
            ProteusLastResortPrekeyPollBuffer,
            ProteusLastResortPrekeyCompleteBuffer,
            ProteusLastResortPrekeyFreeBuffer,
            ProteusLastResortPrekeyLiftBytes,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * The prekey id crosses as an unsigned short, so callers can only pass ids from 0 to 65535.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusNewPrekey`(`prekeyId`: kotlin.UShort): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_new_prekey(
                    it,
                    FfiConverterUShort.lower(`prekeyId`),
                )
            },
            ProteusNewPrekeyPollBuffer,
            ProteusNewPrekeyCompleteBuffer,
            ProteusNewPrekeyFreeBuffer,
            ProteusNewPrekeyLiftBytes,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes no id and lifts a ProteusAutoPrekeyBundle, whereas proteusNewPrekey takes its id from
     * the caller and returns bare bytes.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusNewPrekeyAuto`(): ProteusAutoPrekeyBundle {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_new_prekey_auto(
                    it,
                )
            },
            ProteusNewPrekeyAutoPollBuffer,
            ProteusNewPrekeyAutoCompleteBuffer,
            ProteusNewPrekeyAutoFreeBuffer,
            ProteusNewPrekeyAutoLiftBundle,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes no arguments and returns nothing; a failure is the only outcome the caller can
     * observe, as CoreCryptoException.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusReloadSessions`() {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_reload_sessions(
                    it,
                )
            },
            ProteusReloadSessionsPollVoid,
            ProteusReloadSessionsCompleteVoid,
            ProteusReloadSessionsFreeVoid,
            ProteusReloadSessionsIgnoreResult,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the session id string and returns Unit through
     * CoreCryptoContextProteusSessionDelete6.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionDelete`(`sessionId`: kotlin.String) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_delete(
                    it,
                    FfiConverterString.lower(`sessionId`),
                )
            },
            CoreCryptoContextProteusSessionDelete3,
            CoreCryptoContextProteusSessionDelete4,
            CoreCryptoContextProteusSessionDelete5,
            CoreCryptoContextProteusSessionDelete6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lifts a boolean for the given session id, and native errors throw CoreCryptoException
     * instead of producing false.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionExists`(`sessionId`: kotlin.String): kotlin.Boolean {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_exists(
                    it,
                    FfiConverterString.lower(`sessionId`),
                )
            },
            CoreCryptoContextProteusSessionExists3,
            CoreCryptoContextProteusSessionExists4,
            CoreCryptoContextProteusSessionExists5,
            CoreCryptoContextProteusSessionExists6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes the session id string plus the envelope bytes, and returns bytes through
     * CoreCryptoContextProteusSessionFromMessage6.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionFromMessage`(`sessionId`: kotlin.String, `envelope`: kotlin.ByteArray): kotlin.ByteArray {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_message(
                    it,
                    FfiConverterString.lower(`sessionId`),
                    FfiConverterByteArray.lower(`envelope`),
                )
            },
            CoreCryptoContextProteusSessionFromMessage3,
            CoreCryptoContextProteusSessionFromMessage4,
            CoreCryptoContextProteusSessionFromMessage5,
            CoreCryptoContextProteusSessionFromMessage6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes the session id string plus the prekey bytes and returns Unit, so only errors come
     * back.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionFromPrekey`(`sessionId`: kotlin.String, `prekey`: kotlin.ByteArray) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_prekey(
                    it,
                    FfiConverterString.lower(`sessionId`),
                    FfiConverterByteArray.lower(`prekey`),
                )
            },
            CoreCryptoContextProteusSessionFromPrekey3,
            CoreCryptoContextProteusSessionFromPrekey4,
            CoreCryptoContextProteusSessionFromPrekey5,
            CoreCryptoContextProteusSessionFromPrekey6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Takes only the session id string, and no value comes back beyond a possible
     * CoreCryptoException.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `proteusSessionSave`(`sessionId`: kotlin.String) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_save(
                    it,
                    FfiConverterString.lower(`sessionId`),
                )
            },
            CoreCryptoContextProteusSessionSave3,
            CoreCryptoContextProteusSessionSave4,
            CoreCryptoContextProteusSessionSave5,
            CoreCryptoContextProteusSessionSave6,
            CoreCryptoException.ErrorHandler,
        )
    }

    /**
     * Lowers the conversation id as bytes and the clients as a sequence of ClientId, and returns
     * Unit through CoreCryptoContextRemoveClientsFromConversation6.
     */
    @Throws(CoreCryptoException::class)
    suspend fun `removeClientsFromConversation`(`conversationId`: ConversationId, `clients`: List<ClientId>) {
        return uniffiRustCallAsync(
            callWithPointer {
                UniffiLib.INSTANCE.uniffi_core_crypto_ffi_fn_method_corecryptocontext_remove_clients_from_conversation(
                    it,
                    FfiConverterByteArray.lower(`conversationId`),
                    FfiConverterSequenceTypeClientId.lower(`clients`),
                )
            },
            CoreCryptoContextRemoveClientsFromConversation3,
            CoreCryptoContextRemoveClientsFromConversation4,
            CoreCryptoContextRemoveClientsFromConversation5,
            CoreCryptoContextRemoveClientsFromConversation6,
            CoreCryptoException.ErrorHandler,
        )
    }
}
