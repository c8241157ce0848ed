/*
 * Turns one Proteus event into readable content in three steps, each of which can fail on its own:
 * base64 decoding, decryption with the session named by the sender's user and client, and protobuf
 * decoding. Every attempt and each failing stage is reported to the receiver reporter. A failure
 * returns Left at once, and the callback is not run. Only after every step passes is the result
 * handed to the caller's callback, whose value comes back as Right.
 */
package com.dorrotra.kalium.logic.sync.receiver.conversation.message

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.ProteusFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoSessionId
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.event.Event
import com.dorrotra.kalium.logic.data.id.IdMapper
import com.dorrotra.kalium.logic.data.message.ProtoContent
import com.dorrotra.kalium.logic.data.message.ProtoContentMapper
import java.util.Base64

/** Decrypts a Proteus message with the session of its sender's client and decodes its content. */
internal class ProteusMessageUnpackerImpl(
    private val proteusClientProvider: ProteusClientProvider,
    private val protoContentMapper: ProtoContentMapper,
    private val idMapper: IdMapper,
    private val reporter: ReceiverSlsReporter = ReceiverSlsReporterImpl()
) : ProteusMessageUnpacker {

    /**
     * Generic over T, so the caller's handling runs while the decrypted content is in hand and its
     * result comes back through the same Either.
     */
    override suspend fun <T> unpackProteusMessage(
        event: Event.Conversation.NewMessage,
        handleMessage: suspend (MessageUnpackResult.ApplicationMessage) -> T
    ): Either<CoreFailure, T> {
        // Reported before any work, so failed attempts count as routed too.
        reporter.reportRoute(ReceiverRouteType.PROTEUS_FALLBACK)
        val encrypted = try {
            // Text that is not valid base64 throws IllegalArgumentException, which becomes an
            // Unknown failure.
            Base64.getDecoder().decode(event.content)
        } catch (e: IllegalArgumentException) {
            reporter.reportUnpackFailure(ReceiverUnpackFailStage.BASE64)
            return Either.Left(CoreFailure.Unknown(e))
        }
        // Without a Proteus client, its failure is returned as it is, and no failure stage is
        // reported.
        val proteusClient = proteusClientProvider.getOrError().getOrElse { return Either.Left(it) }
        val sessionId = CryptoSessionId(idMapper.toCryptoQualifiedIDId(event.senderUserId), CryptoClientId(event.senderClientId.value))
        val decrypted = try {
            proteusClient.decrypt(encrypted, sessionId)
        } catch (e: ProteusException) {
            // A decryption error reports its error code's name along with the stage.
            reporter.reportUnpackFailure(ReceiverUnpackFailStage.PROTEUS_DECRYPT, e.code.name)
            return Either.Left(ProteusFailure(e))
        }
        val content = try {
            // Content that decodes but is not Readable fails the cast; that ClassCastException is
            // caught here too and reported as a parse failure.
            protoContentMapper.decodeFromProtobuf(decrypted) as ProtoContent.Readable
        } catch (e: Exception) {
            reporter.reportUnpackFailure(ReceiverUnpackFailStage.PROTO_PARSE)
            return Either.Left(CoreFailure.Unknown(e))
        }
        // Success is reported before the callback runs, so it counts decoding, not handling.
        reporter.reportDecodeSuccess(ReceiverRouteType.PROTEUS_FALLBACK)
        return Either.Right(
            handleMessage(MessageUnpackResult.ApplicationMessage(event.conversationId, event.messageInstant, event.senderUserId, event.senderClientId, content))
        )
    }
}
