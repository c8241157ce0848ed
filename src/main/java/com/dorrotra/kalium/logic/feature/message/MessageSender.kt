/*
 * Turns a message into Proteus-encrypted payloads, one per recipient client, and hands them to the
 * message repository as a single envelope. sendMessage calls encryptAndSend once. If that send
 * fails with a ServerMiscommunication whose cause is ProteusClientsChangedError, it passes the
 * error's missing clients to SessionEstablisher.prepareRecipients and calls encryptAndSend a
 * second time. encryptAndSend reads the conversation's recipients and filters them by the
 * MessageTarget. It then encodes the content to protobuf once, encrypts those bytes in one batch
 * for every recipient session, and builds the envelope from the ciphertexts.
 */
package com.dorrotra.kalium.logic.feature.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.NetworkFailure
import com.dorrotra.kalium.network.exceptions.ProteusClientsChangedError
import com.dorrotra.kalium.common.error.ProteusFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoSessionId
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.conversation.Conversation
import com.dorrotra.kalium.logic.data.conversation.ConversationRepository
import com.dorrotra.kalium.logic.data.id.IdMapper
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.message.ClientPayload
import com.dorrotra.kalium.logic.data.message.EncryptedMessageBlob
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageContent
import com.dorrotra.kalium.logic.data.message.MessageEnvelope
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.MessageTarget
import com.dorrotra.kalium.logic.data.message.ProtoContent
import com.dorrotra.kalium.logic.data.message.ProtoContentMapper
import com.dorrotra.kalium.logic.data.message.RecipientEntry

/** Sends a message to the clients of a conversation. */
interface MessageSender {
    /**
     * The default target is MessageTarget.Conversation(), which encryptAndSend narrows only by its
     * usersToIgnore.
     */
    suspend fun sendMessage(message: Message, messageTarget: MessageTarget = MessageTarget.Conversation()): Either<CoreFailure, Unit>
}

/** Encrypts the message with Proteus for every recipient client and sends the payloads as one envelope. */
internal class MessageSenderImpl(
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val protoContentMapper: ProtoContentMapper,
    private val proteusClientProvider: ProteusClientProvider,
    private val idMapper: IdMapper,
    private val sessionEstablisher: SessionEstablisher
) : MessageSender {

    /** When the backend names clients the message left out, opens sessions with them and sends once more. */
    override suspend fun sendMessage(message: Message, messageTarget: MessageTarget): Either<CoreFailure, Unit> {
        val sent = encryptAndSend(message, messageTarget)
        // Every other outcome is returned unchanged: success, and any Left that is not a
        // ServerMiscommunication wrapping ProteusClientsChangedError.
        val missing = ((sent as? Either.Left)?.value as? NetworkFailure.ServerMiscommunication)?.kaliumException as? ProteusClientsChangedError
            ?: return sent
        // There is only one retry: a second clients-changed failure goes back to the caller as it
        // is. A failure while preparing sessions skips the resend.
        return sessionEstablisher.prepareRecipients(missing.missing).flatMap { encryptAndSend(message, messageTarget) }
    }

    private suspend fun encryptAndSend(message: Message, messageTarget: MessageTarget): Either<CoreFailure, Unit> {
        // A regular message must carry FromProto content and a sender client id, or the cast or
        // requireNotNull throws.
        val (content, senderClientId) = when (message) {
            is Message.Regular -> message.content as MessageContent.FromProto to requireNotNull(message.senderClientId)
            is Message.Signaling -> message.content to message.senderClientId
        }
        // A storage failure ends the send as a Left before any encryption.
        val recipients = conversationRepository.getConversationRecipients(message.conversationId)
            .getOrElse { return Either.Left(it) }
            .filter {
                // With MessageTarget.Users, only conversation recipients whose ids are listed are
                // kept, so listed users outside the conversation get nothing.
                when (messageTarget) {
                    is MessageTarget.Conversation -> it.id !in messageTarget.usersToIgnore
                    is MessageTarget.Users -> it.id in messageTarget.userIds
                }
            }
        // Only regular messages ask for a read confirmation. expiresAfterMillis is null unless the
        // message has expiration data.
        val plainBytes = protoContentMapper.encodeToProtobuf(
            ProtoContent.Readable(
                messageUid = message.id,
                messageContent = content,
                expectsReadConfirmation = message is Message.Regular,
                legalHoldStatus = Conversation.LegalHoldStatus.UNKNOWN,
                expiresAfterMillis = message.expirationData?.expireAfter?.inWholeMilliseconds
            )
        )
        val sessions = recipients.associateWith { recipient ->
            recipient.clients.map { CryptoSessionId(idMapper.toCryptoQualifiedIDId(recipient.id), CryptoClientId(it.value)) }
        }
        return proteusClientProvider.getOrError().flatMap { proteusClient ->
            val encrypted = try {
                // A session with no entry in the returned map is dropped from the envelope by the
                // mapNotNull below, so the send does not fail.
                proteusClient.encryptBatched(plainBytes, sessions.values.flatten())
            } catch (e: ProteusException) {
                // This returns from encryptAndSend itself, so no envelope is sent.
                return Either.Left(ProteusFailure(e))
            }
            // Payloads stay grouped per user. A user whose sessions all lack ciphertext still gets
            // an entry, with an empty client list.
            val envelope = MessageEnvelope(
                senderClientId = senderClientId,
                recipients = sessions.map { (recipient, recipientSessions) ->
                    RecipientEntry(recipient.id, recipientSessions.mapNotNull { session ->
                        encrypted[session]?.let { ClientPayload(session.cryptoClientId.toModel(), EncryptedMessageBlob(it)) }
                    })
                },
                dataBlob = null
            )
            messageRepository.sendEnvelope(message.conversationId, envelope, messageTarget)
        }
    }
}
