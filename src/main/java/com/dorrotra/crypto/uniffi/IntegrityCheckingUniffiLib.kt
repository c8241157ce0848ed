/*
 * Checks that a loaded native library matches these Kotlin bindings before they call into it.
 * IntegrityCheckingUniffiLib exposes, through JNA, one getter for the library's contract version
 * and one Short checksum getter for each API item. findLibraryName decides which library that is,
 * from a system property or a fixed default. uniffiCheckContractApiVersion compares the version
 * with 29, and uniffiCheckApiChecksums compares each checksum with a fixed value, throwing
 * RuntimeException at the first difference. Both checks only call getters and keep no state, so
 * repeating them on the same library gives the same result.
 */
package com.dorrotra.crypto.uniffi

import com.sun.jna.Library

/**
 * The part of the native library that UniffiLib.INSTANCE checks before binding the rest: its
 * contract version and one checksum for each function, method and constructor of the API.
 */
internal interface IntegrityCheckingUniffiLib : Library {
    /**
     * Returns an Int, unlike the Short checksum getters below, and is compared whole with
     * bindings_contract_version. JNA binds each method of this interface to the native symbol of
     * the same name, so every method name here must match an exported symbol exactly. A renamed
     * method fails only when it is called, not when the interface is loaded.
     */
    fun ffi_core_crypto_ffi_uniffi_contract_version(): Int
    /**
     * Start of the seven checksums for top-level functions (func_), from build_metadata to
     * version. The getters after them cover methods, grouped by object in the form
     * method_<object>_<method>, and the last covers a constructor.
     */
    fun uniffi_core_crypto_ffi_checksum_func_build_metadata(): Short
    fun uniffi_core_crypto_ffi_checksum_func_core_crypto_deferred_init(): Short
    /**
     * This is the checksum for the top-level function core_crypto_new. The constructor of the same
     * name has its own getter, constructor_corecrypto_new, at the end of the interface, and the
     * two are checked against different values.
     */
    fun uniffi_core_crypto_ffi_checksum_func_core_crypto_new(): Short
    fun uniffi_core_crypto_ffi_checksum_func_set_logger(): Short
    fun uniffi_core_crypto_ffi_checksum_func_set_logger_only(): Short
    fun uniffi_core_crypto_ffi_checksum_func_set_max_log_level(): Short
    fun uniffi_core_crypto_ffi_checksum_func_version(): Short
    /**
     * Start of the 24 corecrypto method checksums, from client_public_key to transaction.
     */
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_client_public_key(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_ciphersuite(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_epoch(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_exists(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_dump_pki_env(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_is_enabled(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_is_pki_env_setup(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_export_secret_key(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_get_client_ids(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_get_credential_in_use(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_get_device_identities(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_get_external_sender(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_get_user_identities(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_local(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_prekeybundle(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_remote(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_last_resort_prekey_id(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_session_exists(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_provide_transport(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_random_bytes(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_register_epoch_observer(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_reseed_rng(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecrypto_transaction(): Short
    /**
     * The only checksum for corecryptocommand, covering its execute method.
     */
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocommand_execute(): Short
    /**
     * Start of the largest group, 64 corecryptocontext method checksums from
     * add_clients_to_conversation to wipe_conversation. Several names repeat ones in the
     * corecrypto group, such as conversation_epoch, but each object's method has its own getter
     * and its own expected value.
     */
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_add_clients_to_conversation(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_keypackages(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_public_key(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_valid_keypackages_count(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_commit_pending_proposals(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_ciphersuite(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_epoch(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_exists(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_create_conversation(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_decrypt_message(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_delete_keypackages(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_delete_stale_key_packages(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_conversation_state(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_dump_pki_env(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_enrollment_stash(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_enrollment_stash_pop(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_is_enabled(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_is_pki_env_setup(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_mls_init_only(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_activation_enrollment(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_enrollment(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_rotate_enrollment(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_acme_ca(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_crl(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_intermediate_ca(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_rotate(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_encrypt_message(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_export_secret_key(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_client_ids(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_credential_in_use(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_data(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_device_identities(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_external_sender(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_user_identities(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_join_by_external_commit(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mark_conversation_as_child_of(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_generate_keypairs(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_init(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_init_with_client_id(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_process_welcome_message(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_cryptobox_migrate(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_decrypt(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_encrypt(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_encrypt_batched(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_local(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_prekeybundle(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_remote(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_init(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_last_resort_prekey(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_last_resort_prekey_id(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_new_prekey(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_new_prekey_auto(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_reload_sessions(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_delete(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_exists(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_from_message(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_from_prekey(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_save(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_remove_clients_from_conversation(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_save_x509_credential(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_set_data(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_update_keying_material(): Short
    fun uniffi_core_crypto_ffi_checksum_method_corecryptocontext_wipe_conversation(): Short
    /**
     * Covers log on corecryptologger, the logger type whose Kotlin values
     * FfiConverterTypeCoreCryptoLogger passes as handles.
     */
    fun uniffi_core_crypto_ffi_checksum_method_corecryptologger_log(): Short
    /**
     * Start of 18 e2eienrollment method checksums, from certificate_request to new_order_response.
     * Most of them come as _request and _response pairs, and each half is a separate item.
     */
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_certificate_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_check_order_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_check_order_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_context_new_oidc_challenge_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_create_dpop_token(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_directory_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_finalize_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_finalize_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_get_refresh_token(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_account_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_account_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_authz_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_authz_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_dpop_challenge_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_dpop_challenge_response(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_oidc_challenge_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_order_request(): Short
    fun uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_order_response(): Short
    /**
     * One checksum for epoch_changed on epochobserver, followed by the two mlstransport methods.
     */
    fun uniffi_core_crypto_ffi_checksum_method_epochobserver_epoch_changed(): Short
    fun uniffi_core_crypto_ffi_checksum_method_mlstransport_send_commit_bundle(): Short
    fun uniffi_core_crypto_ffi_checksum_method_mlstransport_send_message(): Short
    /**
     * The only constructor checksum and the last getter, and uniffiCheckApiChecksums also checks
     * it last.
     */
    fun uniffi_core_crypto_ffi_checksum_constructor_corecrypto_new(): Short
}

/**
 * The system property uniffi.component.<name>.libraryOverride names another library (a name or a
 * path) to load instead of the component's own.
 */
internal fun findLibraryName(componentName: String): String {
    // The property key includes componentName. For a component "x" the key is
    // uniffi.component.x.libraryOverride, and System.getProperty returns null while that property
    // is unset.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    // A set property wins and is returned as given. This function does not check that such a
    // library exists.
    if (libOverride != null) {
        return libOverride
    }
    // Without an override the result is this fixed name whatever componentName is, so
    // componentName only affects which property is consulted.
    return "core_crypto_ffi"
}

/**
 * Throws RuntimeException when the library's contract version differs from 29 in either direction.
 * It returns nothing, so a caller learns of a match only because no exception is thrown.
 */
internal fun uniffiCheckContractApiVersion(lib: IntegrityCheckingUniffiLib) {
    // The contract these bindings were written for, against the one the library implements.
    val bindings_contract_version = 29
    val scaffolding_contract_version = lib.ffi_core_crypto_ffi_uniffi_contract_version()
    // Only exact equality passes. A library answering 28 fails just as one answering 30 does.
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * Each checksum stands for the signature of one API item as these bindings were written against
 * it; a library built from another API answers other values.
 */
internal fun uniffiCheckApiChecksums(lib: IntegrityCheckingUniffiLib) {
    // One exception object is built before any check and reused by every throw. Its message is
    // therefore the same whichever item differs, and its stack trace is the one filled in here at
    // construction, not at the line that throws.
    val mismatch = RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    // Each getter returns a Short, a signed 16-bit value, while the expected checksums are written
    // as unsigned numbers up to 65535, so each literal goes through toShort() before the
    // comparison. A value up to 32767, like 10767 here, keeps its value. Checking stops at the
    // first mismatch, so the getters below it are never called.
    if (lib.uniffi_core_crypto_ffi_checksum_func_build_metadata() != 10767.toShort()) throw mismatch
    // A worked wrap: 55023 is above 32767, so 55023.toShort() keeps the low 16 bits and becomes
    // 55023 - 65536 = -10513. That is the Short this getter must return for the check to pass.
    if (lib.uniffi_core_crypto_ffi_checksum_func_core_crypto_deferred_init() != 55023.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_func_core_crypto_new() != 56033.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_func_set_logger() != 9284.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_func_set_logger_only() != 42856.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_func_set_max_log_level() != 52592.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_func_version() != 43907.toShort()) throw mismatch
    // From here to the transaction check come the corecrypto method checksums. Every check in this
    // function follows the order the interface declares, one per getter, 119 in all.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_client_public_key() != 13238.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_ciphersuite() != 59593.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_epoch() != 41453.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_conversation_exists() != 11176.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_dump_pki_env() != 54946.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_is_enabled() != 51528.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_e2ei_is_pki_env_setup() != 11770.toShort()) throw mismatch
    // 64173 wraps to 64173 - 65536 = -1363.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_export_secret_key() != 64173.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_get_client_ids() != 13473.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_get_credential_in_use() != 41123.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_get_device_identities() != 6192.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_get_external_sender() != 893.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_get_user_identities() != 41716.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint() != 52820.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_local() != 35258.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_prekeybundle() != 7120.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_fingerprint_remote() != 14633.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_last_resort_prekey_id() != 23651.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_proteus_session_exists() != 20407.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_provide_transport() != 2539.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_random_bytes() != 29006.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_register_epoch_observer() != 44737.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_reseed_rng() != 60167.toShort()) throw mismatch
    // 37535 wraps to 37535 - 65536 = -28001 before the comparison.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecrypto_transaction() != 37535.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocommand_execute() != 24999.toShort()) throw mismatch
    // Start of the 64 corecryptocontext checks. A library that has changed any one of these
    // methods fails here even if every corecrypto check above passed.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_add_clients_to_conversation() != 45396.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_keypackages() != 17174.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_public_key() != 4510.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_client_valid_keypackages_count() != 8583.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_commit_pending_proposals() != 26997.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_ciphersuite() != 5460.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_epoch() != 42301.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_conversation_exists() != 40839.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_create_conversation() != 8062.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_decrypt_message() != 60159.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_delete_keypackages() != 11158.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_delete_stale_key_packages() != 1511.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_conversation_state() != 24483.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_dump_pki_env() != 37537.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_enrollment_stash() != 32489.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_enrollment_stash_pop() != 52813.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_is_enabled() != 29943.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_is_pki_env_setup() != 18788.toShort()) throw mismatch
    // 60985 wraps to 60985 - 65536 = -4551.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_mls_init_only() != 60985.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_activation_enrollment() != 31479.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_enrollment() != 53120.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_new_rotate_enrollment() != 35299.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_acme_ca() != 3924.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_crl() != 7262.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_register_intermediate_ca() != 34835.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_e2ei_rotate() != 34551.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_encrypt_message() != 59954.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_export_secret_key() != 41787.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_client_ids() != 47648.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_credential_in_use() != 33528.toShort()) throw mismatch
    // 1484, like every value below 32768, needs no wrapping. toShort() only changes its type from
    // Int to Short so that != compares two Shorts.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_data() != 1484.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_device_identities() != 26484.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_external_sender() != 53180.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_get_user_identities() != 57303.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_join_by_external_commit() != 5921.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mark_conversation_as_child_of() != 16993.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_generate_keypairs() != 39603.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_init() != 59818.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_mls_init_with_client_id() != 51994.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_process_welcome_message() != 24569.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_cryptobox_migrate() != 50847.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_decrypt() != 25012.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_encrypt() != 39518.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_encrypt_batched() != 6544.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint() != 11657.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_local() != 4431.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_prekeybundle() != 53367.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_fingerprint_remote() != 26803.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_init() != 16409.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_last_resort_prekey() != 58479.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_last_resort_prekey_id() != 34400.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_new_prekey() != 57855.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_new_prekey_auto() != 47140.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_reload_sessions() != 17736.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_delete() != 8479.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_exists() != 33700.toShort()) throw mismatch
    // 63269 becomes 63269 - 65536 = -2267.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_from_message() != 63269.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_from_prekey() != 7406.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_proteus_session_save() != 5690.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_remove_clients_from_conversation() != 2418.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_save_x509_credential() != 61144.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_set_data() != 52916.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_update_keying_material() != 47336.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptocontext_wipe_conversation() != 34915.toShort()) throw mismatch
    // The logger checksum sits between the context and e2eienrollment groups, matching its place
    // in the interface.
    if (lib.uniffi_core_crypto_ffi_checksum_method_corecryptologger_log() != 47582.toShort()) throw mismatch
    // Start of the e2eienrollment checks. Each request and response getter is checked on its own,
    // so both halves of a pair must match.
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_certificate_request() != 50749.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_check_order_request() != 52713.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_check_order_response() != 43435.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_context_new_oidc_challenge_response() != 4000.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_create_dpop_token() != 29501.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_directory_response() != 27659.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_finalize_request() != 40676.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_finalize_response() != 56688.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_get_refresh_token() != 45893.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_account_request() != 31119.toShort()) throw mismatch
    // 64304 is the largest expected value in this function and wraps to 64304 - 65536 = -1232.
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_account_response() != 64304.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_authz_request() != 62476.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_authz_response() != 40375.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_dpop_challenge_request() != 54209.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_dpop_challenge_response() != 18512.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_oidc_challenge_request() != 46287.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_order_request() != 22086.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_e2eienrollment_new_order_response() != 11171.toShort()) throw mismatch
    // 99 is the smallest expected value and passes through toShort() unchanged.
    if (lib.uniffi_core_crypto_ffi_checksum_method_epochobserver_epoch_changed() != 99.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_mlstransport_send_commit_bundle() != 52263.toShort()) throw mismatch
    if (lib.uniffi_core_crypto_ffi_checksum_method_mlstransport_send_message() != 13410.toShort()) throw mismatch
    // The constructor check is last, so a library that differs only in this constructor passes all
    // 118 checks above before it throws here. The function returns normally only when all 119
    // match.
    if (lib.uniffi_core_crypto_ffi_checksum_constructor_corecrypto_new() != 16437.toShort()) throw mismatch
}
