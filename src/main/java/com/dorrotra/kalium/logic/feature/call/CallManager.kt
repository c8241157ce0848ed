/*
 * Drives one lazily created calling engine per session. Every engine request goes through
 * onEngine, which builds the engine on first use with this device's client id and runs the request
 * on Dispatchers.Default. The engine answers through Handlers, which write call states into
 * CallRepository and send the engine's outgoing messages as signaling messages, while received
 * Calling messages flow back into the engine. Engine ids are "value@domain" strings, converted in
 * both directions.
 */
package com.dorrotra.kalium.logic.feature.call

import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.logic.data.call.Call
import com.dorrotra.kalium.logic.data.call.CallRepository
import com.dorrotra.kalium.logic.data.call.CallStatus
import com.dorrotra.kalium.logic.data.call.Participant
import com.dorrotra.kalium.logic.data.id.ClientId
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toDao
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.feature.call.usecase.InCallReaction
import com.dorrotra.kalium.logic.feature.message.MessageSender
import com.dorrotra.kalium.persistence.UserDatabase
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity
import com.dorrotra.stubs.calling.CallingEngine
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * The session's side of the calling engine: it starts the engine for this device's client, turns
 * the use cases' requests into the engine's calls, carries the engine's messages to the
 * conversation's other clients as call messages (and hands those that arrive to the engine), and
 * keeps what the engine reports in [CallRepository]. In-call emojis go the same way, to the screens.
 */
internal class CallManager(
    private val selfUserId: QualifiedID,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val messageSender: MessageSender,
    private val userDatabase: UserDatabase,
    internal val callRepository: CallRepository,
    private val scope: CoroutineScope
) {
    /**
     * Guards the lazy creation of engine so that concurrent first requests cannot build two
     * engines. It is held only while the engine is looked up or created.
     */
    private val engineLock = Mutex()
    private var engine: CallingEngine? = null

    /** Whether the call's sound comes out of the loudspeaker: a setting of this device, not of a call. */
    val isSpeakerOn = MutableStateFlow(false)

    /** The in-call emojis that arrive, as they arrive (a few wait for slow screens): kept nowhere. */
    val inCallReactions = MutableSharedFlow<InCallReaction>(extraBufferCapacity = 16)

    /**
     * The conversation counts as a group only when its stored type is GROUP, so a conversation
     * with no stored row is started as a non-group call. The STARTED call, with its camera state,
     * is stored before the engine is asked to start.
     */
    suspend fun startCall(conversationId: QualifiedID, isCameraOn: Boolean) = onEngine {
        val isGroup = userDatabase.conversationsQueries.getConversationTypeById(conversationId.toDao())
            .executeAsOneOrNull() == ConversationEntity.Type.GROUP
        callRepository.put(newCall(conversationId, CallStatus.STARTED, selfUserId, isGroup).copy(isCameraOn = isCameraOn))
        start(conversationId.toEngineId(), isGroup, isCameraOn)
    }

    suspend fun answerCall(conversationId: QualifiedID) = onEngine { answer(conversationId.toEngineId()) }

    suspend fun rejectCall(conversationId: QualifiedID) = onEngine { reject(conversationId.toEngineId()) }

    suspend fun endCall(conversationId: QualifiedID) = onEngine { end(conversationId.toEngineId()) }

    /**
     * If onEngine gets no client id, none of the block runs, so the repository also keeps its old
     * mute state.
     */
    suspend fun setMuted(conversationId: QualifiedID, muted: Boolean) = onEngine {
        callRepository.update(conversationId) { it.copy(isMuted = muted) }
        // This is the engine's setMuted, which takes the "value@domain" string id, not this
        // class's method.
        setMuted(conversationId.toEngineId(), muted)
    }

    suspend fun setCameraOn(conversationId: QualifiedID, cameraOn: Boolean) = onEngine {
        callRepository.update(conversationId) { it.copy(isCameraOn = cameraOn) }
        setVideo(conversationId.toEngineId(), cameraOn)
    }

    suspend fun setFrontCamera(conversationId: QualifiedID, front: Boolean) = onEngine {
        setFrontCamera(conversationId.toEngineId(), front)
    }

    /** Sends [emoji] to everyone in the conversation's call. */
    fun sendInCallReaction(conversationId: QualifiedID, emoji: String) {
        scope.launch {
            // Without a client id the emoji is dropped silently.
            val clientId = currentClientIdProvider().getOrElse { return@launch }
            // Each sent emoji goes out with a count of 1.
            messageSender.sendMessage(signaling(conversationId, MessageContent.InCallEmoji(mapOf(emoji to 1)), clientId))
        }
    }

    /** A call message (for the engine) or in-call emojis (for the screens) that [senderUserId]'s client [senderClientId] sent in the conversation. */
    suspend fun onCallingMessage(conversationId: QualifiedID, senderUserId: QualifiedID, senderClientId: ClientId, content: MessageContent.Signaling) {
        // Only Calling content reaches the engine. Each distinct emoji in InCallEmoji becomes one
        // InCallReaction with its count ignored, and any other signaling content is ignored.
        when (content) {
            is MessageContent.Calling ->
                onEngine { receive(conversationId.toEngineId(), senderUserId.toEngineId(), senderClientId.value, content.value) }
            is MessageContent.InCallEmoji -> content.emojis.keys.forEach { inCallReactions.emit(InCallReaction(conversationId, senderUserId, it)) }
            else -> Unit
        }
    }

    /**
     * When no engine exists yet and no client id is available, the whole request is skipped and no
     * engine is created.
     */
    private suspend fun onEngine(block: CallingEngine.() -> Unit) = withContext(Dispatchers.Default) {
        val engine = engineLock.withLock {
            engine ?: currentClientIdProvider().getOrElse { return@withContext }.let { clientId ->
                CallingEngine(selfUserId.toEngineId(), clientId.value, Handlers(clientId)).also { engine = it }
            }
        }
        // The block runs after the lock is released, so a long engine call does not hold up other
        // requests waiting for the lock.
        engine.block()
    }

    /**
     * Callbacks from the engine. They receive ids as "value@domain" strings and send with the
     * client id the engine was created with.
     */
    private inner class Handlers(private val clientId: ClientId) : CallingEngine.Handlers {
        override fun send(conversationId: String, message: String) {
            val id = conversationId.toQualifiedId()
            // Sending is launched in scope, so this callback returns without waiting for the
            // message to be sent.
            scope.launch { messageSender.sendMessage(signaling(id, MessageContent.Calling(message, id), clientId)) }
        }

        override fun incoming(conversationId: String, callerUserId: String, video: Boolean, group: Boolean) =
            callRepository.put(newCall(conversationId.toQualifiedId(), CallStatus.INCOMING, callerUserId.toQualifiedId(), group))

        override fun established(conversationId: String) =
            callRepository.update(conversationId.toQualifiedId()) { it.copy(status = CallStatus.ESTABLISHED) }

        /**
         * The whole participant list is replaced on each change, and each participant's name is
         * looked up in the users table again.
         */
        override fun participantsChanged(conversationId: String, participants: List<CallingEngine.Participant>) =
            callRepository.update(conversationId.toQualifiedId()) { call ->
                call.copy(participants = participants.map {
                    val userId = it.userId.toQualifiedId()
                    Participant(userId, it.clientId, userName(userId), it.muted, it.video)
                })
            }

        /**
         * Because the when is an expression, every Reason value must be mapped. A cancelled call
         * is recorded as MISSED, and a call answered elsewhere as an ordinary CLOSED.
         */
        override fun closed(conversationId: String, reason: CallingEngine.Reason) =
            callRepository.update(conversationId.toQualifiedId()) {
                it.copy(
                    status = when (reason) {
                        CallingEngine.Reason.REJECTED -> CallStatus.REJECTED
                        CallingEngine.Reason.CANCELED -> CallStatus.MISSED
                        CallingEngine.Reason.NORMAL, CallingEngine.Reason.ANSWERED_ELSEWHERE -> CallStatus.CLOSED
                    }
                )
            }
    }

    private fun signaling(conversationId: QualifiedID, content: MessageContent.Signaling, clientId: ClientId) = Message.Signaling(
        id = UUID.randomUUID().toString(),
        content = content,
        conversationId = conversationId,
        date = Clock.System.now(),
        senderUserId = selfUserId,
        senderClientId = clientId,
        status = Message.Status.Pending,
        isSelfMessage = true
    )

    /**
     * Conversation and caller names come from the database and stay null when no row is found.
     */
    private fun newCall(conversationId: QualifiedID, status: CallStatus, callerId: QualifiedID, isGroup: Boolean) = Call(
        conversationId = conversationId,
        status = status,
        callerId = callerId,
        isGroup = isGroup,
        conversationName = userDatabase.conversationDetailsQueries.selectConversationDetailsByQualifiedId(conversationId.toDao())
            .executeAsOneOrNull()?.name,
        callerName = userName(callerId)
    )

    private fun userName(userId: QualifiedID): String? =
        userDatabase.usersQueries.selectNamesAndHandle(userId.toDao()).executeAsOneOrNull()?.name

    private fun QualifiedID.toEngineId() = "$value@$domain"

    private fun String.toQualifiedId() = QualifiedID(substringBeforeLast('@'), substringAfterLast('@'))
}
