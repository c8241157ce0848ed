/*
 * Defines the typed shapes of notification event payloads so that kotlinx.serialization can decode
 * each event into its own Kotlin class. The root sealed class is grouped into intermediate sealed
 * families for conversation, feature-config, team, user-property, user and federation events, plus
 * a catch-all-style leaf. The polymorphic serializer for EventContentDTO collects every leaf
 * across all these families into one flat list. It picks the leaf whose @SerialName matches the
 * payload's class discriminator and then maps the remaining JSON keys onto that leaf's constructor
 * properties.
 */
package com.dorrotra.kalium.network.api.authenticated.notification

import com.dorrotra.kalium.network.api.authenticated.conversation.ConversationDTO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed class EventContentDTO {

    /**
     * Is abstract and sealed, so it never decodes on its own. It only groups leaves, and decoding
     * as Conversation accepts just these leaves' discriminators.
     */
    @Serializable
    internal sealed class Conversation : EventContentDTO() {
        /**
         * The JSON key "data" is renamed onto the conversation property. The payload object is
         * then decoded by ConversationDTO's own serializer.
         */
        @SerialName("conversation.create")
        @Serializable
        data class NewConversationDTO(
            @SerialName("data")
            val conversation: ConversationDTO,
        ) : Conversation()

        /**
         * Same renaming as above: the "data" key fills conversationDeletedData, which is typed
         * Unit? and so keeps no fields of its content.
         */
        @Serializable
        @SerialName("conversation.delete")
        data class DeletedConversationDTO(
            @SerialName("data")
            val conversationDeletedData: Unit?
        ) : Conversation()

        /**
         * The properties state, conversationId, from and timestamp are non-null with no defaults,
         * so a member-update payload missing any of them fails to decode. The other properties
         * accept an explicit null.
         */
        @SerialName("conversation.member-update")
        @Serializable
        data class MemberUpdateDTO(
            val state: Unit,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String,
            val fromQualifiedId: QualifiedID?,
            val timestamp: String,
            val time: String?,
            val serverTime: String?,
            val eventTimestamp: String?,
            val senderUserId: QualifiedID?,
            val qualifiedFrom: String?
        ) : Conversation()

        /**
         * The members property is non-null and has no default, so every member-join payload must
         * carry it. Its type comes from the EventDataDTO family rather than this one.
         */
        @SerialName("conversation.member-join")
        @Serializable
        data class MemberJoinDTO(
            val from: String,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val qualifiedFrom: String?,
            val senderUserId: QualifiedID?,
            val timestamp: String,
            val type: String?,
            val members: EventDataDTO.MemberUserListChangeEventDataDTO
        ) : Conversation()

        /**
         * Unlike MemberJoinDTO, the member data here is nullable and read from the "data" key.
         */
        @SerialName("conversation.member-leave")
        @Serializable
        data class MemberLeaveDTO(
            val from: String,
            val qualifiedFrom: String?,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val timestamp: String,
            val type: String?,
            val senderUserId: QualifiedID?,
            val eventTimestamp: String?,
            val data: EventDataDTO.MemberLeaveEventDataDTO?
        ) : Conversation()

        @SerialName("conversation.rename")
        @Serializable
        data class ConversationRenameDTO(
            val from: String,
            val qualifiedFrom: String?,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val timestamp: String,
            val type: String?,
            val data: NotificationConversationDataDTO?
        ) : Conversation()

        /**
         * The property messageTimer is nullable, so a payload that sends null is kept as null
         * rather than being converted to a number.
         */
        @SerialName("conversation.message-timer-update")
        @Serializable
        data class MessageTimerUpdate(
            val from: String,
            val qualifiedFrom: String?,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val timestamp: String,
            val type: String?,
            val messageTimer: Long?
        ) : Conversation()

        /**
         * The JSON key is read exactly as the property is spelled, reciptMode. It is non-null
         * Unit, so the key must be present.
         */
        @SerialName("conversation.receipt-mode-update")
        @Serializable
        data class ReceiptModeUpdate(val reciptMode: Unit) : Conversation()

        @SerialName("conversation.access-update")
        @Serializable
        data class AccessUpdate(
            val from: String,
            val qualifiedFrom: String?,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val timestamp: String,
            val type: String?,
            val data: AccessUpdateEventDataDTO?
        ) : Conversation()

        /**
         * The property qualifiedFrom is typed QualifiedID here but String in most sibling classes.
         * The same key therefore decodes to a different shape depending on which leaf the
         * discriminator selects. The properties data and qualifiedConversationId are both
         * required.
         */
        @SerialName("conversation.code-update")
        @Serializable
        data class CodeUpdated(
            val data: ConversationEventCodeEntityUpdatedDTO,
            val qualifiedFrom: QualifiedID?,
            val eventTimestamp: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID,
            val senderUserId: QualifiedID?,
        ) : Conversation()

        /**
         * The class carries only an optional Unit under "data", so a code deletion is recognised
         * by its discriminator alone.
         */
        @SerialName("conversation.code-delete")
        @Serializable
        data class CodeDeleted(val data: Unit?) : Conversation()

        /**
         * The property from is nullable here, whereas the member and rename events require it.
         * Only conversationId and timestamp are mandatory.
         */
        @SerialName("conversation.protocol-update")
        @Serializable
        data class ProtocolUpdate(
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String?,
            val fromQualifiedId: QualifiedID?,
            val qualifiedFrom: String?,
            val timestamp: String,
            val serverTime: String?,
            val eventTimestamp: String?,
            val type: String?,
            val senderUserId: QualifiedID?,
            val data: ProtocolUpdateEventDataEntity?
        ) : Conversation()

        @SerialName("conversation.channel-add-permission-update")
        @Serializable
        data class ChannelAddPermissionUpdate(
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String?,
            val fromQualifiedId: QualifiedID?,
            val qualifiedFrom: String?,
            val timestamp: String,
            val serverTime: String?,
            val eventTimestamp: String?,
            val type: String?,
            val senderUserId: QualifiedID?,
            val data: ChannelAddPermissionUpdateEvenDataEntity?
        ) : Conversation()

        /**
         * The property data reuses the nested EventDataDTO.NewMessageDTO type. That type is
         * distinct from this class despite the shared simple name.
         */
        @SerialName("conversation.new-message")
        @Serializable
        data class NewMessageDTO(
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String?,
            val qualifiedFrom: String?,
            val senderUserId: QualifiedID?,
            val data: EventDataDTO.NewMessageDTO?,
            val eventTimestamp: String?,
        ) : Conversation()

        /**
         * The property data stays a raw String, so this layer decodes none of the message content.
         * The class has the same fields as MLSWelcomeDTO and is told apart from it only by
         * discriminator.
         */
        @SerialName("conversation.new-mls-message")
        @Serializable
        data class NewMLSMessageDTO(
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String?,
            val qualifiedFrom: String?,
            val senderUserId: QualifiedID?,
            val data: String?,
            val eventTimestamp: String?,
        ) : Conversation()

        @SerialName("conversation.mls-welcome")
        @Serializable
        data class MLSWelcomeDTO(
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID?,
            val from: String?,
            val qualifiedFrom: String?,
            val senderUserId: QualifiedID?,
            val data: String?,
            val eventTimestamp: String?,
        ) : Conversation()

        /**
         * The properties data, qualifiedConversationId and from are non-null, so a typing event
         * missing any of them fails to decode.
         */
        @SerialName("conversation.typing")
        @Serializable
        data class ConversationTypingDTO(
            val data: ConversationTypingEventDTO,
            val time: String?,
            val conversationId: String,
            val qualifiedConversationId: QualifiedID,
            val from: String,
            val qualifiedFrom: QualifiedID?,
            val senderUserId: QualifiedID?,
        ) : Conversation()
    }

    @Serializable
    internal sealed class FeatureConfig : EventContentDTO() {
        @Serializable(with = JsonCorrectingSerializer::class)
        data class FeatureConfigUpdatedDTO(
            val data: FeatureConfigDataDTO
        ) : FeatureConfig()
    }

    @Serializable
    internal sealed class Team : EventContentDTO() {
        /**
         * The only team event modelled here. It keeps no data fields beyond an optional Unit.
         */
        @SerialName("team.member-leave")
        @Serializable
        data class MemberLeave(val data: Unit?) : Team()
    }

    @Serializable
    internal sealed class UserProperty : EventContentDTO() {
        /**
         * The property key is required and data is Unit?, so the value being set is not retained
         * by this class.
         */
        @SerialName("user.properties-set")
        @Serializable
        data class PropertiesSetDTO(val key: String, val data: Unit?) : UserProperty()

        @SerialName("user.properties-delete")
        @Serializable
        data class PropertiesDeleteDTO(val key: String) : UserProperty()
    }

    @Serializable
    internal sealed class User : EventContentDTO() {
        /**
         * The property conversationId is required, while the connection object itself is reduced
         * to Unit?.
         */
        @SerialName("user.connection")
        @Serializable
        data class NewConnectionDTO(val conversationId: String, val connection: Unit?) : User()

        @SerialName("user.update")
        @Serializable
        data class UpdateDTO(val user: Unit?) : User()

        /**
         * The class keeps only the deleted user's id as a plain String, with no qualified form.
         */
        @SerialName("user.delete")
        @Serializable
        data class UserDeleteDTO(val id: String) : User()

        @SerialName("user.client-add")
        @Serializable
        data class NewClientDTO(val client: Unit?) : User()

        @SerialName("user.client-remove")
        @Serializable
        data class ClientRemoveDTO(val client: Unit?) : User()

        @SerialName("user.legalhold-enable")
        @Serializable
        data class LegalHoldEnabledDTO(val payload: Unit?) : User()

        @SerialName("user.legalhold-disable")
        @Serializable
        data class LegalHoldDisabledDTO(val payload: Unit?) : User()

        /**
         * All three properties are non-null, so a legal-hold request without a prekey, client id
         * or qualified user id fails to decode.
         */
        @SerialName("user.legalhold-request")
        @Serializable
        data class NewLegalHoldRequestDTO(
            val lastPrekey: LastPreKeyDTO,
            val clientId: String,
            val userId: QualifiedID
        ) : User()
    }

    @Serializable
    internal sealed class Federation : EventContentDTO() {
        /**
         * Discriminators in this family come from constants. Annotation arguments must be
         * compile-time constants, so these must stay const vals.
         */
        @SerialName(EVENT_TYPE_FEDERATION_CONNECTION_REMOVED)
        @Serializable
        data class FederationConnectionRemovedDTO(val domains: List<String>?) : Federation()

        /**
         * The property domain is a required single String. By contrast, the connection-removed
         * event carries a nullable list.
         */
        @SerialName(EVENT_TYPE_FEDERATION_DELETE)
        @Serializable
        data class FederationDeleteDTO(val domain: String) : Federation()
    }

    @SerialName("unknown")
    @Serializable
    internal data class Unknown(val data: Unit?) : EventContentDTO() {
    }
}
