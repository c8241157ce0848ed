/*
 * Holds the payload classes of backend events and the one custom serializer they need. Most
 * classes are plain holders whose defaults let a payload decode when a field is missing: empty
 * lists, null names, hasPassword false. ChannelAddPermissionUpdateEvenDataEntity and
 * ConversationTypingEventDTO also serve as request bodies for the conversation APIs, so outgoing
 * and incoming JSON share one shape. JsonCorrectingSerializer accepts feature-config updates in
 * two layouts and always writes one of them.
 */
package com.dorrotra.kalium.network.api.authenticated.notification

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject

// The payloads of the event types EventContentDTO names, with the fields they carry on the wire.

internal const val EVENT_TYPE_FEDERATION_CONNECTION_REMOVED = "federation.connectionRemoved"
internal const val EVENT_TYPE_FEDERATION_DELETE = "federation.delete"

/**
 * Has the same two fields as QualifiedIDDTO, kept internal to this package's event payloads.
 */
@Serializable
internal data class QualifiedID(val id: String, val domain: String)

/**
 * Only groups the nested classes under one name; it holds no state.
 */
internal object EventDataDTO {
    /**
     * Bare id strings without a domain; if the key is absent, the list is empty.
     */
    @Serializable
    data class MemberUserListChangeEventDataDTO(@SerialName("user_ids") val userIds: List<String> = emptyList())

    @Serializable
    data class MemberLeaveEventDataDTO(
        @SerialName("qualified_user_ids") val qualifiedUserIds: List<QualifiedID> = emptyList(),
        val reason: String? = null
    )

    /**
     * sender, recipient and text have no defaults, so a payload missing any of them fails to
     * decode; only data may be absent.
     */
    @Serializable
    data class NewMessageDTO(val sender: String, val recipient: String, val text: String, val data: String? = null)
}

@Serializable
internal data class NotificationConversationDataDTO(val name: String? = null)

/**
 * Reads roles from "access_role_v2", not the "access_role" key that ConversationAccessRequest
 * writes.
 */
@Serializable
internal data class AccessUpdateEventDataDTO(
    val access: List<String> = emptyList(),
    @SerialName("access_role_v2") val accessRole: List<String> = emptyList()
)

/**
 * Here uri may be absent, unlike in ConversationCodeDTO, where it is required.
 */
@Serializable
internal data class ConversationEventCodeEntityUpdatedDTO(
    val key: String,
    val code: String,
    val uri: String? = null,
    @SerialName("has_password") val hasPassword: Boolean = false
)

@Serializable
internal data class ProtocolUpdateEventDataEntity(val protocol: String)

@Serializable
internal data class ChannelAddPermissionUpdateEvenDataEntity(@SerialName("add_permission") val addPermission: String)

/**
 * status carries one of the two constants below, as sendTypingStatus chooses from its flag.
 */
@Serializable
internal data class ConversationTypingEventDTO(val status: String) {
    companion object {
        const val STARTED = "started"
        const val STOPPED = "stopped"
    }
}

/**
 * status is null when the payload leaves it out.
 */
@Serializable
internal data class FeatureConfigDataDTO(val name: String, val status: String? = null)

@Serializable
internal data class LastPreKeyDTO(val id: Int, val key: String)

/**
 * Reads a feature-config update's payload from its "data" object, or from the event itself when it
 * has none; writes it under "data".
 */
internal object JsonCorrectingSerializer : KSerializer<EventContentDTO.FeatureConfig.FeatureConfigUpdatedDTO> {
    /**
     * Declares the single "data" element, which matches what serialize writes.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("feature-config.update") {
        element<FeatureConfigDataDTO>("data")
    }

    override fun deserialize(decoder: Decoder): EventContentDTO.FeatureConfig.FeatureConfigUpdatedDTO {
        // The cast works only under kotlinx Json; any other format throws ClassCastException here.
        val json = decoder as JsonDecoder
        val event = json.decodeJsonElement().jsonObject
        // {"data":{"name":"x"}} decodes the inner object, while {"name":"x"} decodes the event
        // itself. A "data" that is present but not an object (for example null) also falls back to
        // the whole event. In that case any other keys reach FeatureConfigDataDTO, which decodes
        // only if the Json instance ignores unknown keys.
        val data = event["data"] as? JsonObject ?: event
        return EventContentDTO.FeatureConfig.FeatureConfigUpdatedDTO(json.json.decodeFromJsonElement(FeatureConfigDataDTO.serializer(), data))
    }

    override fun serialize(encoder: Encoder, value: EventContentDTO.FeatureConfig.FeatureConfigUpdatedDTO) {
        val json = encoder as JsonEncoder
        // Always writes the wrapped {"data":{...}} form, so its output reads back through the
        // "data" branch of deserialize.
        json.encodeJsonElement(buildJsonObject { put("data", json.json.encodeToJsonElement(FeatureConfigDataDTO.serializer(), value.data)) })
    }
}
