package com.dorrotra.kalium.logic.sync.receiver

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.common.functional.onFailure
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.logic.data.conversation.UsersTyping
import com.dorrotra.kalium.logic.data.event.Event
import com.dorrotra.kalium.logic.data.event.EventDeliveryInfo
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.logic.sync.receiver.conversation.message.NewMessageEventHandler
import com.dorrotra.kalium.network.api.authenticated.notification.ConversationTypingEventDTO
import com.dorrotra.kalium.network.api.authenticated.notification.EventContentDTO
import com.dorrotra.kalium.network.api.authenticated.notification.NotificationApi
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Pulls this client's events from the backend's event stream, from the one after the last handled
 * on, and hands each new Proteus message to [newMessageEventHandler]; the id of the last handled
 * entry is kept in the account's metadata; who starts or stops typing goes to [usersTyping]; the
 * other kinds go to [accountEventHandler], and one it cannot apply is logged and skipped. One pull
 * runs at a time (the persistent connection's and the push-started fetch's share [mutex]).
 */
class SyncPendingEventsUseCase internal constructor(
    private val notificationApi: NotificationApi,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val metadataDAO: MetadataDAO,
    private val newMessageEventHandler: NewMessageEventHandler,
    private val mutex: Mutex,
    private val usersTyping: UsersTyping,
    private val accountEventHandler: AccountEventHandler
) {
    suspend operator fun invoke(): Either<CoreFailure, Unit> = mutex.withLock {
        val clientId = currentClientIdProvider().getOrElse { return Either.Left(it) }
        do {
            val since = metadataDAO.getSerializable(LAST_EVENT_ID, String.serializer())
            val response = wrapApiRequest { notificationApi.notificationsSince(clientId.value, since) }.getOrElse { return Either.Left(it) }
            response.notifications.forEach { entry ->
                entry.payload.orEmpty().forEach { payload ->
                    val dto = payload.toContent() ?: return@forEach
                    when (val event = toEvent(dto, entry.id)) {
                        is Event.Conversation.NewMessage -> newMessageEventHandler.handleNewProteusMessage(event, EventDeliveryInfo())
                        is Event.Conversation.TypingIndicator -> usersTyping.update(event.conversationId, event.senderUserId, event.isTyping)
                        else -> accountEventHandler.handle(dto, payload.conversationId())
                            .onFailure { kaliumLogger.w("event ${entry.id} could not be applied: $it") }
                    }
                }
                metadataDAO.putSerializable(LAST_EVENT_ID, entry.id, String.serializer())
            }
        } while (response.hasMore && response.notifications.isNotEmpty())
        Either.Right(Unit)
    }

    private companion object {
        const val LAST_EVENT_ID = "last_processed_event_id"
        val json = Json { ignoreUnknownKeys = true; explicitNulls = false }
    }

    /** What one payload of the stream tells of; null for a kind this client does not read. */
    private fun JsonObject.toContent(): EventContentDTO? = try {
        json.decodeFromJsonElement(EventContentDTO.serializer(), this)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** The conversation a payload names, which not every kind's content keeps. */
    private fun JsonObject.conversationId(): QualifiedIDEntity? = this["qualifiedConversationId"]?.let {
        json.decodeFromJsonElement(com.dorrotra.kalium.network.api.authenticated.notification.QualifiedID.serializer(), it)
    }?.let { QualifiedIDEntity(it.id, it.domain) }

    /** The message or typing event [dto] tells of; null for the other kinds. */
    private fun toEvent(dto: EventContentDTO, id: String): Event? {
        if (dto is EventContentDTO.Conversation.ConversationTypingDTO) {
            val conversationId = QualifiedID(dto.qualifiedConversationId.id, dto.qualifiedConversationId.domain)
            val sender = dto.qualifiedFrom?.let { QualifiedID(it.id, it.domain) } ?: QualifiedID(dto.from, conversationId.domain)
            return Event.Conversation.TypingIndicator(id, conversationId, sender, dto.data.status == ConversationTypingEventDTO.STARTED)
        }
        if (dto !is EventContentDTO.Conversation.NewMessageDTO) return null
        val data = dto.data ?: return null
        val conversationId = dto.qualifiedConversationId?.let { QualifiedID(it.id, it.domain) } ?: return null
        return Event.Conversation.NewMessage(
            id = id,
            conversationId = conversationId,
            senderUserId = dto.senderUserId?.let { QualifiedID(it.id, it.domain) } ?: QualifiedID(dto.from ?: return null, conversationId.domain),
            senderClientId = PlainId(data.sender),
            messageInstant = dto.time?.let(Instant::parse) ?: return null,
            content = data.text
        )
    }
}
