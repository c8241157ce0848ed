/*
 * Declares the JNA binding to the native core_crypto_ffi library, where each abstract method is
 * matched by name to a native symbol of the same name. The companion object loads the library
 * lazily and runs the contract and checksum checks first. It then loads the full interface and
 * registers four callback interfaces before anyone receives INSTANCE. Native objects are held as
 * Pointer and are duplicated or released through matching clone and free entries, and structured
 * values cross as RustBuffer.ByValue. Calls with a trailing UniffiRustCallStatus return their
 * value directly and report errors through it. Calls returning a bare Long with no status instead
 * yield a handle of the kind the rust_future_* poll, complete, cancel and free entries take.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Pointer

/**
 * Extending JNA's Library marker lets Native.load build a proxy whose every method call becomes a
 * native call; adding or renaming a method here changes which exported symbol is looked up, and a
 * name with no matching symbol fails only when that method is first invoked.
 */
internal interface UniffiLib : Library {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the two loads, the checks and the
         * registrations run once, on the first thread to read INSTANCE. If any step throws, no
         * value is stored and the next access runs the whole block again. The checking load comes
         * first, so a library rejected by uniffiCheckContractApiVersion or uniffiCheckApiChecksums
         * throws before any UniffiLib proxy exists or any callback is registered.
         */
        internal val INSTANCE: UniffiLib by lazy {
            // Load once through the integrity-checking interface to verify the native library before real use
            Native.load<IntegrityCheckingUniffiLib>(findLibraryName(componentName = "core_crypto_ffi"), IntegrityCheckingUniffiLib::class.java)
                .also { lib: IntegrityCheckingUniffiLib ->
                    uniffiCheckContractApiVersion(lib)
                    // Both checks receive only the checking proxy, and the result of this first
                    // expression is discarded; only the second load becomes the lazy value.
                    uniffiCheckApiChecksums(lib)
            }
            // The same library name is resolved again, now against the full UniffiLib method set;
            // because also returns its receiver, this proxy is what the lazy block yields.
            Native.load<UniffiLib>(findLibraryName(componentName = "core_crypto_ffi"), UniffiLib::class.java)
                .also { lib: UniffiLib ->
                    uniffiCallbackInterfaceCoreCryptoCommand.register(lib)
                    uniffiCallbackInterfaceCoreCryptoLogger.register(lib)
                    uniffiCallbackInterfaceEpochObserver.register(lib)
                    uniffiCallbackInterfaceMlsTransport.register(lib)
                }
        }

        /**
         * CLEANER is a separate lazy value, so creating it neither loads the native library nor
         * touches INSTANCE; UniffiCleaner.create() runs on first access and that single result is
         * shared afterwards.
         */
        internal val CLEANER: UniffiCleaner by lazy {
            UniffiCleaner.create()
        }
    }

    /**
     * Each of the seven object types here has one clone and one free with the same type suffix;
     * clone takes a live object Pointer and returns another Pointer to it, so a Pointer from a
     * clone is released with the free of that same type, not another type's.
     */
    fun uniffi_core_crypto_ffi_fn_clone_corecrypto(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_corecryptocommand(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_corecryptocontext(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_corecryptologger(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_e2eienrollment(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_epochobserver(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun uniffi_core_crypto_ffi_fn_clone_mlstransport(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    /**
     * The constructor takes no status argument and returns Long, the same shape as the async
     * methods, so construction completes through the rust_future_* entries rather than returning a
     * Pointer at once. nbKeyPackage crosses as a serialized RustBuffer, not an Int.
     */
    fun uniffi_core_crypto_ffi_fn_constructor_corecrypto_new(`path`: RustBuffer.ByValue,`key`: RustBuffer.ByValue,`clientId`: RustBuffer.ByValue,`ciphersuites`: RustBuffer.ByValue,`nbKeyPackage`: RustBuffer.ByValue,
    ): Long
    /**
     * Free returns Unit and reports problems only through uniffi_out_err; once freed, the same
     * Pointer is not to be passed to any other entry of this interface.
     */
    fun uniffi_core_crypto_ffi_fn_free_corecrypto(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_corecryptocommand(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_corecryptocontext(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_corecryptologger(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_e2eienrollment(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_epochobserver(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_free_mlstransport(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * Each init_callback_vtable entry takes a JNA structure describing one interface implemented
     * on the JVM side; only these four interfaces have one, and they are the ones registered in
     * INSTANCE.
     */
    fun uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptocommand(`vtable`: UniffiVTableCallbackInterfaceCoreCryptoCommand,
    ): Unit
    fun uniffi_core_crypto_ffi_fn_init_callback_vtable_corecryptologger(`vtable`: UniffiVTableCallbackInterfaceCoreCryptoLogger,
    ): Unit
    fun uniffi_core_crypto_ffi_fn_init_callback_vtable_epochobserver(`vtable`: UniffiVTableCallbackInterfaceEpochObserver,
    ): Unit
    fun uniffi_core_crypto_ffi_fn_init_callback_vtable_mlstransport(`vtable`: UniffiVTableCallbackInterfaceMlsTransport,
    ): Unit
    /**
     * Methods on CoreCrypto take the object Pointer first and return a Long handle with no status
     * argument, so their value or error arrives through the rust_future_* complete entry for the
     * matching result type. ciphersuite is a 16-bit Short passed by value, while credentialType is
     * serialized into a RustBuffer.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_client_public_key(`ptr`: Pointer,`ciphersuite`: Short,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_ciphersuite(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_epoch(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_conversation_exists(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_dump_pki_env(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_is_enabled(`ptr`: Pointer,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_e2ei_is_pki_env_setup(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_export_secret_key(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`keyLength`: Int,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_get_client_ids(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_get_credential_in_use(`ptr`: Pointer,`groupInfo`: RustBuffer.ByValue,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_get_device_identities(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`deviceIds`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_get_external_sender(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_get_user_identities(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`userIds`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_local(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    /**
     * Unlike its neighbours, this method and proteus_last_resort_prekey_id below take
     * uniffi_out_err and return at once, here with a RustBuffer, so the caller checks the status
     * instead of polling a future.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_prekeybundle(`ptr`: Pointer,`prekey`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_fingerprint_remote(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    /**
     * The Short result is meaningful only when uniffi_out_err reports success; on error the
     * returned value is not to be used.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_last_resort_prekey_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_proteus_session_exists(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    /**
     * provide_transport and register_epoch_observer take a second object Pointer rather than a
     * RustBuffer, so the transport or observer crosses as an object reference instead of
     * serialized data.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_provide_transport(`ptr`: Pointer,`callbacks`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_random_bytes(`ptr`: Pointer,`len`: Int,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_register_epoch_observer(`ptr`: Pointer,`epochObserver`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_reseed_rng(`ptr`: Pointer,`seed`: RustBuffer.ByValue,
    ): Long
    /**
     * The parameter types link the objects: transaction takes a command Pointer, and execute on a
     * command, below, takes a context Pointer.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecrypto_transaction(`ptr`: Pointer,`command`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocommand_execute(`ptr`: Pointer,`context`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_add_clients_to_conversation(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`keyPackages`: RustBuffer.ByValue,
    ): Long
    /**
     * amountRequested is an Int count passed by value, while credentialType arrives serialized;
     * the result comes back through the future handle like the other context methods.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_client_keypackages(`ptr`: Pointer,`ciphersuite`: Short,`credentialType`: RustBuffer.ByValue,`amountRequested`: Int,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_client_public_key(`ptr`: Pointer,`ciphersuite`: Short,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_client_valid_keypackages_count(`ptr`: Pointer,`ciphersuite`: Short,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_commit_pending_proposals(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_ciphersuite(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_epoch(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_conversation_exists(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_create_conversation(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`creatorCredentialType`: RustBuffer.ByValue,`config`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_decrypt_message(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`payload`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_delete_keypackages(`ptr`: Pointer,`refs`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_delete_stale_key_packages(`ptr`: Pointer,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_conversation_state(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_dump_pki_env(`ptr`: Pointer,
    ): Long
    /**
     * stash takes the enrollment as a Pointer, while e2ei_enrollment_stash_pop takes its handle as
     * a RustBuffer rather than a Pointer, so that handle is plain serialized data the caller must
     * keep.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_enrollment_stash(`ptr`: Pointer,`enrollment`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_enrollment_stash_pop(`ptr`: Pointer,`handle`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_is_enabled(`ptr`: Pointer,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_is_pki_env_setup(`ptr`: Pointer,
    ): Long
    /**
     * Both e2ei_mls_init_only and save_x509_credential below take an enrollment Pointer next to a
     * serialized certificateChain, so the enrollment object must still be live, not freed, when
     * either is called.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_mls_init_only(`ptr`: Pointer,`enrollment`: Pointer,`certificateChain`: RustBuffer.ByValue,`nbKeyPackage`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_new_activation_enrollment(`ptr`: Pointer,`displayName`: RustBuffer.ByValue,`handle`: RustBuffer.ByValue,`team`: RustBuffer.ByValue,`expirySec`: Int,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_new_enrollment(`ptr`: Pointer,`clientId`: RustBuffer.ByValue,`displayName`: RustBuffer.ByValue,`handle`: RustBuffer.ByValue,`team`: RustBuffer.ByValue,`expirySec`: Int,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_new_rotate_enrollment(`ptr`: Pointer,`displayName`: RustBuffer.ByValue,`handle`: RustBuffer.ByValue,`team`: RustBuffer.ByValue,`expirySec`: Int,`ciphersuite`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_register_acme_ca(`ptr`: Pointer,`trustAnchorPem`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_register_crl(`ptr`: Pointer,`crlDp`: RustBuffer.ByValue,`crlDer`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_register_intermediate_ca(`ptr`: Pointer,`certPem`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_e2ei_rotate(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_encrypt_message(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_export_secret_key(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`keyLength`: Int,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_client_ids(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_credential_in_use(`ptr`: Pointer,`groupInfo`: RustBuffer.ByValue,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_data(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_device_identities(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`deviceIds`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_external_sender(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_get_user_identities(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`userIds`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_join_by_external_commit(`ptr`: Pointer,`groupInfo`: RustBuffer.ByValue,`customConfiguration`: RustBuffer.ByValue,`credentialType`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_mark_conversation_as_child_of(`ptr`: Pointer,`childId`: RustBuffer.ByValue,`parentId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_generate_keypairs(`ptr`: Pointer,`ciphersuites`: RustBuffer.ByValue,
    ): Long
    /**
     * mls_init and mls_init_with_client_id take all ciphersuites in one RustBuffer, whereas
     * single-suite methods such as e2ei_is_enabled take one Short each.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_init(`ptr`: Pointer,`clientId`: RustBuffer.ByValue,`ciphersuites`: RustBuffer.ByValue,`nbKeyPackage`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_mls_init_with_client_id(`ptr`: Pointer,`clientId`: RustBuffer.ByValue,`tmpClientIds`: RustBuffer.ByValue,`ciphersuites`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_process_welcome_message(`ptr`: Pointer,`welcomeMessage`: RustBuffer.ByValue,`customConfiguration`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_cryptobox_migrate(`ptr`: Pointer,`path`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_decrypt(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,`ciphertext`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_encrypt(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,`plaintext`: RustBuffer.ByValue,
    ): Long
    /**
     * The batched form takes every target session in one serialized sessions buffer with a single
     * plaintext, where proteus_encrypt above takes one sessionId.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_encrypt_batched(`ptr`: Pointer,`sessions`: RustBuffer.ByValue,`plaintext`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint_local(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    /**
     * Context counterpart of the synchronous prekey-bundle fingerprint on CoreCrypto; the returned
     * RustBuffer is only valid when uniffi_out_err reports success.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint_prekeybundle(`ptr`: Pointer,`prekey`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_fingerprint_remote(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_init(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_last_resort_prekey(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_last_resort_prekey_id(`ptr`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    /**
     * proteus_new_prekey takes an explicit Short id, while proteus_new_prekey_auto below takes no
     * id argument at all.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_new_prekey(`ptr`: Pointer,`prekeyId`: Short,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_new_prekey_auto(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_reload_sessions(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_delete(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_exists(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_message(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,`envelope`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_from_prekey(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,`prekey`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_proteus_session_save(`ptr`: Pointer,`sessionId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_remove_clients_from_conversation(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`clients`: RustBuffer.ByValue,
    ): Long
    /**
     * Takes the same enrollment Pointer and certificateChain pair as e2ei_mls_init_only, without
     * the nbKeyPackage buffer.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_save_x509_credential(`ptr`: Pointer,`enrollment`: Pointer,`certificateChain`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_set_data(`ptr`: Pointer,`data`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_update_keying_material(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_corecryptocontext_wipe_conversation(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,
    ): Long
    /**
     * log is the only method on CoreCryptoLogger and is synchronous: level, message and context
     * each cross as a RustBuffer, and failure is reported through uniffi_out_err.
     */
    fun uniffi_core_crypto_ffi_fn_method_corecryptologger_log(`ptr`: Pointer,`level`: RustBuffer.ByValue,`message`: RustBuffer.ByValue,`context`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * Enrollment methods follow the async shape; each one ending in _request takes a previousNonce
     * RustBuffer, and each one ending in _response takes a single serialized argument besides the
     * pointer, except the context OIDC response below.
     */
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_certificate_request(`ptr`: Pointer,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_check_order_request(`ptr`: Pointer,`orderUrl`: RustBuffer.ByValue,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_check_order_response(`ptr`: Pointer,`order`: RustBuffer.ByValue,
    ): Long
    /**
     * The only enrollment method taking a second object Pointer, cc, alongside the challenge
     * buffer, so a live object must be supplied in addition to the enrollment itself.
     */
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_context_new_oidc_challenge_response(`ptr`: Pointer,`cc`: Pointer,`challenge`: RustBuffer.ByValue,
    ): Long
    /**
     * expirySecs is an Int passed by value, while backendNonce is serialized into a RustBuffer.
     */
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_create_dpop_token(`ptr`: Pointer,`expirySecs`: Int,`backendNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_directory_response(`ptr`: Pointer,`directory`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_finalize_request(`ptr`: Pointer,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_finalize_response(`ptr`: Pointer,`finalize`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_get_refresh_token(`ptr`: Pointer,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_account_request(`ptr`: Pointer,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_account_response(`ptr`: Pointer,`account`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_authz_request(`ptr`: Pointer,`url`: RustBuffer.ByValue,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_authz_response(`ptr`: Pointer,`authz`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_dpop_challenge_request(`ptr`: Pointer,`accessToken`: RustBuffer.ByValue,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_dpop_challenge_response(`ptr`: Pointer,`challenge`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_oidc_challenge_request(`ptr`: Pointer,`idToken`: RustBuffer.ByValue,`refreshToken`: RustBuffer.ByValue,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_order_request(`ptr`: Pointer,`previousNonce`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_e2eienrollment_new_order_response(`ptr`: Pointer,`order`: RustBuffer.ByValue,
    ): Long
    /**
     * epoch_changed passes the epoch as a 64-bit Long by value and still returns a future handle,
     * so even this observer call completes through the rust_future_* entries.
     */
    fun uniffi_core_crypto_ffi_fn_method_epochobserver_epoch_changed(`ptr`: Pointer,`conversationId`: RustBuffer.ByValue,`epoch`: Long,
    ): Long
    /**
     * Each transport method takes one serialized RustBuffer, a commit bundle here and a message
     * below, and returns a future handle.
     */
    fun uniffi_core_crypto_ffi_fn_method_mlstransport_send_commit_bundle(`ptr`: Pointer,`commitBundle`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_method_mlstransport_send_message(`ptr`: Pointer,`mlsMessage`: RustBuffer.ByValue,
    ): Long
    /**
     * The four rustbuffer entries manage native-owned buffers: alloc makes one of the given 64-bit
     * size, from_bytes builds one from a ForeignBytes value, reserve returns one with room for
     * additional bytes, and free releases one. All four report errors through uniffi_out_err.
     */
    fun ffi_core_crypto_ffi_rustbuffer_alloc(`size`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun ffi_core_crypto_ffi_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * A RustBuffer passed to free is not to be read or freed again afterwards.
     */
    fun ffi_core_crypto_ffi_rustbuffer_free(`buf`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * Because the buffer is taken and returned by value, the caller continues with the returned
     * struct, not the one it passed in.
     */
    fun ffi_core_crypto_ffi_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,
    uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Each result type has four entries: poll registers callback with callbackData so the caller
     * is told when the future may have progressed, complete reads the finished value and fills
     * uniffi_out_err, cancel asks the future to stop, and free releases the handle. A handle is
     * driven only with the family matching its result type.
     */
    fun ffi_core_crypto_ffi_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * u8 and i8 both return Byte, so the JVM value alone does not tell them apart; a u8 result of
     * 200 reads here as -56, and toUByte() or and 0xFF restores 200.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_u8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    fun ffi_core_crypto_ffi_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_i8(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Byte
    fun ffi_core_crypto_ffi_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_u16(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_u16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    fun ffi_core_crypto_ffi_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_i16(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Short
    fun ffi_core_crypto_ffi_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_u32(`handle`: Long,
    ): Unit
    /**
     * u32 and i32 share Int: a u32 result of 3000000000 arrives as -1294967296, which toUInt()
     * turns back into 3000000000.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_u32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Int
    fun ffi_core_crypto_ffi_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_i32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Int
    fun ffi_core_crypto_ffi_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_u64(`handle`: Long,
    ): Unit
    /**
     * u64 and i64 share Long in the same way, so an unsigned result above Long.MAX_VALUE arrives
     * negative and needs toULong() to read correctly.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_u64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    fun ffi_core_crypto_ffi_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_i64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Long
    fun ffi_core_crypto_ffi_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_f32(`handle`: Long,
    ): Unit
    /**
     * f32 and f64 map straight to Float and Double, so no sign reinterpretation is needed for
     * these two families.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_f32(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Float
    fun ffi_core_crypto_ffi_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_complete_f64(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Double
    fun ffi_core_crypto_ffi_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    /**
     * Structured results come back through this variant as a RustBuffer, which is a native
     * allocation released with ffi_core_crypto_ffi_rustbuffer_free above.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_rust_buffer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    fun ffi_core_crypto_ffi_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_pointer(`handle`: Long,
    ): Unit
    /**
     * Futures producing an object complete here with a Pointer, which is later released with the
     * free entry of the matching type.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_pointer(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Pointer
    fun ffi_core_crypto_ffi_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_core_crypto_ffi_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * The void complete returns Unit, so for calls with no result it serves only to report success
     * or error through uniffi_out_err.
     */
    fun ffi_core_crypto_ffi_rust_future_complete_void(`handle`: Long,uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    /**
     * build_metadata and version are synchronous free functions: no object pointer, a RustBuffer
     * result returned at once, and errors reported through uniffi_out_err.
     */
    fun uniffi_core_crypto_ffi_fn_func_build_metadata(uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
    /**
     * Like the methods, these free functions take no status argument and return a future handle;
     * core_crypto_new takes the same five arguments as the constructor above, while deferred_init
     * takes only path and key.
     */
    fun uniffi_core_crypto_ffi_fn_func_core_crypto_deferred_init(`path`: RustBuffer.ByValue,`key`: RustBuffer.ByValue,
    ): Long
    fun uniffi_core_crypto_ffi_fn_func_core_crypto_new(`path`: RustBuffer.ByValue,`key`: RustBuffer.ByValue,`clientId`: RustBuffer.ByValue,`ciphersuites`: RustBuffer.ByValue,`nbKeyPackage`: RustBuffer.ByValue,
    ): Long
    /**
     * set_logger takes the logger as an object Pointer and the level serialized; set_logger_only
     * omits the level and set_max_log_level sets only the level. All three are synchronous and
     * report failure through uniffi_out_err.
     */
    fun uniffi_core_crypto_ffi_fn_func_set_logger(`logger`: Pointer,`level`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_func_set_logger_only(`logger`: Pointer,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_func_set_max_log_level(`level`: RustBuffer.ByValue,
    uniffi_out_err: UniffiRustCallStatus, 
    ): Unit
    fun uniffi_core_crypto_ffi_fn_func_version(uniffi_out_err: UniffiRustCallStatus, 
    ): RustBuffer.ByValue
}
