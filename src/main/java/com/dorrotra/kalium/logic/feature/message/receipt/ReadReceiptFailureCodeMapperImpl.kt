/*
 * Translates CoreFailure values into flat string codes whose prefix groups the failure: proteus_
 * for Proteus errors, network_ for network and federation failures, biz_ for the other listed core
 * failures, and unknown_ for everything else. The mapping lives in a stateless object, so one
 * shared instance serves every caller.
 */
package com.dorrotra.kalium.logic.feature.message.receipt

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.common.error.ProteusFailure

object ReadReceiptFailureCodeMapperImpl : ReadReceiptFailureCodeMapper {
    /**
     * The when takes the first branch that matches. Proteus failures embed the lowercased name of
     * the exception's code, so a code named SOME_CODE gives proteus_some_code. CoreFailure.Unknown
     * appends the root cause's simple class name without lowercasing it, so an
     * IllegalStateException cause gives unknown_IllegalStateException. A missing cause, or a class
     * without a simple name such as an anonymous one, gives unknown_error. Any failure type not
     * listed falls through to else and also yields unknown_error, so callers always get a non-null
     * string.
     */
    override fun map(failure: CoreFailure): String =
        when (failure) {
            is ProteusFailure ->
                "proteus_${failure.proteusException.code.name.lowercase()}"

            is NetworkFailure.NoNetworkConnection ->
                "network_no_connection"

            is NetworkFailure.ProxyError ->
                "network_proxy_error"

            is NetworkFailure.ServerMiscommunication ->
                "network_server_miscommunication"

            is NetworkFailure.FederatedBackendFailure.General ->
                "network_federated_general"

            is NetworkFailure.FederatedBackendFailure.FederationDenied ->
                "network_federation_denied"

            is NetworkFailure.FederatedBackendFailure.FederationNotEnabled ->
                "network_federation_not_enabled"

            is NetworkFailure.FederatedBackendFailure.ConflictingBackends ->
                "network_conflicting_backends"

            is NetworkFailure.FederatedBackendFailure.FailedDomains ->
                "network_failed_domains"

            is NetworkFailure.FeatureNotSupported ->
                "network_feature_not_supported"

            is CoreFailure.MissingClientRegistration ->
                "biz_missing_client_registration"

            is CoreFailure.MissingKeyPackages ->
                "biz_missing_key_packages"

            is CoreFailure.OnlySystemMessageAllowed ->
                "biz_only_system_message_allowed"

            is CoreFailure.InvalidEventSenderID ->
                "biz_invalid_event_sender_id"

            is CoreFailure.NotSupportedByProteus ->
                "biz_not_supported_by_proteus"

            is CoreFailure.SyncEventOrClientNotFound ->
                "biz_sync_event_or_client_not_found"

            is CoreFailure.NoCommonProtocolFound.SelfNeedToUpdate ->
                "biz_no_common_protocol_self_update"

            is CoreFailure.NoCommonProtocolFound.OtherNeedToUpdate ->
                "biz_no_common_protocol_other_update"

            is CoreFailure.Unknown ->
                failure.rootCause
                    ?.let { "unknown_${it::class.simpleName ?: "error"}" }
                    ?: "unknown_error"

            else ->
                "unknown_error"
        }
}
