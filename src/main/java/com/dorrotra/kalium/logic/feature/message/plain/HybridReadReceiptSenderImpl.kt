/*
 * Sends a read receipt for a signaling message as one envelope whose per-device payloads depend on
 * each client's cached protocol version. Clients cached at V2 or higher all receive the same
 * plaintext KNP envelope, and the rest receive a Proteus-encrypted copy of the same protobuf
 * bytes. invoke runs in a fixed order: encode the content, fan out recipients to client
 * identities, split them using only the protocol cache (queueing refreshes for missing and expired
 * entries), build the per-device map, group it by user and send once. Optional telemetry and
 * metrics report counts, timings and a failure stage and code along the way.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.error.ProteusFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.getOrElse
import com.dorrotra.kalium.common.functional.map
import com.dorrotra.kalium.common.logger.kaliumLogger
import com.dorrotra.kalium.cryptography.CryptoClientId
import com.dorrotra.kalium.cryptography.CryptoSessionId
import com.dorrotra.kalium.cryptography.exceptions.ProteusException
import com.dorrotra.kalium.cryptography.v0.KNPEnvelope
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.logic.data.client.ProteusClientProvider
import com.dorrotra.kalium.logic.data.conversation.Conversation
import com.dorrotra.kalium.logic.data.conversation.ConversationRepository
import com.dorrotra.kalium.logic.data.id.IdMapper
import com.dorrotra.kalium.logic.data.id.QualifiedID
import com.dorrotra.kalium.logic.data.id.toModel
import com.dorrotra.kalium.logic.data.message.ClientPayload
import com.dorrotra.kalium.logic.data.message.EncryptedMessageBlob
import com.dorrotra.kalium.logic.data.message.Message
import com.dorrotra.kalium.logic.data.message.MessageEnvelope
import com.dorrotra.kalium.logic.data.message.MessageRepository
import com.dorrotra.kalium.logic.data.message.MessageTarget
import com.dorrotra.kalium.logic.data.message.ProtoContent
import com.dorrotra.kalium.logic.data.message.ProtoContentMapper
import com.dorrotra.kalium.logic.data.message.RecipientEntry
import com.dorrotra.kalium.logic.data.symmetrickeys.QualifiedClientIdentity
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricProtocolVersion
import com.dorrotra.kalium.logic.di.MapperProvider
import com.dorrotra.kalium.logic.feature.message.MessageFlowLog
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptFailureCodeMapper
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptFailureCodeMapperImpl
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptFailureStage
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptHybridTelemetry
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptMetricsContext
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptRouteType
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptSlsReporter
import java.util.concurrent.CancellationException
import kotlinx.datetime.Clock

/**
 * 混合已读回执发送器默认实现。
 *
 * ## 核心职责
 * 1. 解析参与者当前的 protocol 分组（v2 / proteus）
 * 2. 对 proteus 设备执行加密，对 v2 设备写入明文 envelope
 * 3. 合并为单个 envelope 提交发送
 */
@Suppress("LongParameterList")
internal class HybridReadReceiptSenderImpl(
    private val messageRepository: MessageRepository,
    private val conversationRepository: ConversationRepository,
    private val protocolVersionResolver: ProtocolVersionPerClientResolver,
    private val protoContentMapper: ProtoContentMapper,
    private val proteusClientProvider: ProteusClientProvider,
    private val readReceiptSlsReporter: ReadReceiptSlsReporter? = null,
    private val failureCodeMapper: ReadReceiptFailureCodeMapper = ReadReceiptFailureCodeMapperImpl,
    private val idMapper: IdMapper = MapperProvider.idMapper(),
) : HybridReadReceiptSender {

    /**
     * Logger tagged with the messages feature id and created on first use; the Proteus error
     * branches log through kaliumLogger directly instead.
     */
    private val logger by lazy { kaliumLogger.withFeatureId(KaliumLogger.Companion.ApplicationFlow.MESSAGES) }

    /**
     * Returns Right(Unit) both when there is no target client and when the send succeeds. Returns
     * a Left from the recipient lookup, the Proteus client or encryption, or the send call.
     * usersToIgnore is applied twice: once to drop users from the fan-out and again in the send
     * target.
     */
    override suspend operator fun invoke(
        message: Message.Signaling,
        usersToIgnore: Set<QualifiedID>,
        metricsContext: ReadReceiptMetricsContext?,
        telemetry: ReadReceiptHybridTelemetry?,
    ): Either<CoreFailure, Unit> {
        // Null when the message has no expiration data; otherwise the expireAfter duration in
        // whole milliseconds.
        val expiresAfterMillis = message.expirationData?.expireAfter?.inWholeMilliseconds

        // ---- 1. 构建已读回执明文 protobuf 字节流（供所有接收方复用） ----
        val readPlainText = ProtoContent.Readable(
            messageUid = message.id,
            messageContent = message.content,
            expectsReadConfirmation = false,
            legalHoldStatus = Conversation.LegalHoldStatus.UNKNOWN,
            expiresAfterMillis = expiresAfterMillis
        )
        // Encoded once and reused: these bytes are both the V2 plaintext payload and the Proteus
        // encryption input, so every device receives the same content.
        val plainBytes = protoContentMapper.encodeToProtobuf(readPlainText)

        // ---- 2. 设备扇出 ----
        val recipients = conversationRepository.getConversationRecipients(message.conversationId)
            .getOrElse { return Either.Left(it) }

        // Produces one identity per user and client pair, and a user with no clients contributes
        // none. Example: user A with 2 clients and user B with 1 client, where B is ignored, gives
        // 2 identities.
        val validTargetClients = recipients
            .filter { it.id !in usersToIgnore }
            .flatMap { recipientItem ->
                recipientItem.clients.map { clientId ->
                    QualifiedClientIdentity(
                        userId = recipientItem.id,
                        clientId = clientId
                    )
                }
            }
        // Runs before the empty check, so the resolver receives the filtered list on every call,
        // including an empty list.
        protocolVersionResolver.markClientsUsed(validTargetClients)

        // With no target clients, the telemetry counts are zeroed, no route is reported and
        // nothing is sent.
        if (validTargetClients.isEmpty()) {
            telemetry?.let {
                it.totalTargetClientCount = 0
                it.v2ClientCount = 0
                it.proteusClientCount = 0
            }
            logger.i(MessageFlowLog.send("payload_merge", "无目标设备，跳过已读回执发送"))
            return Either.Right(Unit)
        }

        // ---- 3. 协议探测分流（只读缓存） ----
        val protocolDecideStartMs = Clock.System.now().toEpochMilliseconds()
        // Only cached results are read, so resolving the protocol never waits on a lookup during
        // sending.
        val cacheResults = protocolVersionResolver.resolvePerClientCachedOnly(validTargetClients)
        val missClients = validTargetClients.filter { cacheResults[it]?.state == CachedProtocolVersionState.MISS }
        val expiredClients = validTargetClients.filter { cacheResults[it]?.state == CachedProtocolVersionState.EXPIRED }
        // The version test ignores the cache state. A missing entry or a null version counts as 0,
        // which is below V2, so that client goes to Proteus. An entry at V2 or higher is routed as
        // V2 even when its state is EXPIRED.
        val v2Clients = validTargetClients.filter { (cacheResults[it]?.version ?: 0) >= SymmetricProtocolVersion.V2 }
        // The complement of v2Clients, so every target client lands in exactly one group.
        val proteusClients = validTargetClients.filter { it !in v2Clients.toSet() }

        // 缺失或过期设备加入刷新队列。
        if (missClients.isNotEmpty()) {
            // Refreshes are only queued, and the split above is already fixed, so their results
            // cannot change this send. The source tag keeps misses and expired entries apart.
            protocolVersionResolver.enqueueRefresh(missClients, source = "send_miss")
        }
        if (expiredClients.isNotEmpty()) {
            protocolVersionResolver.enqueueRefresh(expiredClients, source = "send_expired")
        }
        // Measures the cache reads, the split and the enqueueing of refreshes.
        val decideProtocolCostMs = Clock.System.now().toEpochMilliseconds() - protocolDecideStartMs
        telemetry?.apply {
            totalTargetClientCount = validTargetClients.size
            v2ClientCount = v2Clients.size
            proteusClientCount = proteusClients.size
            resolveProtocolCostMs = decideProtocolCostMs
        }
        metricsContext?.let {
            // A route is reported only when both a metrics context and a reporter exist. Without
            // caller telemetry, a fresh telemetry object carries the same numbers. Because the
            // target list is non-empty, both groups cannot be empty, so the first branch wins only
            // when every client is Proteus.
            readReceiptSlsReporter?.reportRouteResolved(
                context = it,
                telemetry = telemetry ?: ReadReceiptHybridTelemetry(
                    totalTargetClientCount = validTargetClients.size,
                    v2ClientCount = v2Clients.size,
                    proteusClientCount = proteusClients.size,
                    resolveProtocolCostMs = decideProtocolCostMs
                ),
                routeType = when {
                    v2Clients.isEmpty() -> ReadReceiptRouteType.ALL_PROTEUS
                    proteusClients.isEmpty() -> ReadReceiptRouteType.ALL_V2
                    else -> ReadReceiptRouteType.MIXED
                }
            )
        }
        logger.d(MessageFlowLog.send(
            "payload_split",
            "分流完成 v2设备数=${v2Clients.size} proteus设备数=${proteusClients.size} 总设备数=${validTargetClients.size}"
        ))

        // ---- 4. 构建混合 payload：v2 设备写入明文 + proteus 设备加密 ----
        // 产出 Map<QualifiedClientIdentity, EncryptedMessageBlob> 的统一 payload 视图。
        val payloadBuildStartMs = Clock.System.now().toEpochMilliseconds()
        // Insertion-ordered map: V2 entries are written first and Proteus entries after. A Proteus
        // result with the same identity would replace a V2 entry.
        val perDeviceCipher = linkedMapOf<QualifiedClientIdentity, EncryptedMessageBlob>()

        // 4a. v2 设备：写入明文 payload。
        if (v2Clients.isNotEmpty()) {
            // One plaintext envelope is built and shared; each V2 client gets its own blob wrapper
            // around the same bytes.
            val v2PlainPayload = KNPEnvelope.encodePlaintext(plainBytes)
            v2Clients.forEach { client ->
                perDeviceCipher[client] = EncryptedMessageBlob(v2PlainPayload)
            }
            logger.d(MessageFlowLog.send(
                "payload_v2",
                "明文envelope编码完成 字节数=${v2PlainPayload.size} 覆盖设备数=${v2Clients.size}"
            ))
        }

        // 4b. proteus 设备：加密。
        val proteusResult: Either<CoreFailure, Unit> = if (proteusClients.isEmpty()) {
            Either.Right(Unit)
        } else {
            // Session ids are built from the user id mapped through idMapper and the raw client id
            // value.
            val sessionIds = proteusClients.map { client ->
                CryptoSessionId(
                    idMapper.toCryptoQualifiedIDId(client.userId),
                    CryptoClientId(client.clientId.value)
                )
            }
            // If the Proteus client cannot be obtained, its Left passes through flatMap and map
            // untouched and no encryption is attempted.
            proteusClientProvider.getOrError()
                .flatMap { proteusClient ->
                    try {
                        // One batched call encrypts plainBytes for every session, and its result
                        // is iterated below as session id and ciphertext pairs.
                        Either.Right(proteusClient.encryptBatched(plainBytes, sessionIds))
                    } catch (exception: ProteusException) {
                        kaliumLogger.e(
                            """{ "ProteusException": "${exception.message},"
                            |"cause": ${exception.cause} }",
                            |"stackTrace": ${exception.stackTraceToString()} """.trimMargin()
                        )
                        Either.Left(ProteusFailure(exception))
                    } catch (exception: CancellationException) {
                        // Rethrown so coroutine cancellation is not turned into a ProteusFailure
                        // by the generic catch below, which must therefore come after this one.
                        throw exception
                    } catch (exception: Exception) {
                        kaliumLogger.e(
                            """{ "ProteusException": "${exception.message},"
                            |"cause": ${exception.cause} },
                            |"stackTrace": ${exception.stackTraceToString()} """.trimMargin()
                        )
                        // Any other exception becomes a ProteusException with UNKNOWN_ERROR that
                        // keeps the original message and cause.
                        Either.Left(
                            ProteusFailure(
                                ProteusException(
                                    exception.message,
                                    ProteusException.Code.UNKNOWN_ERROR,
                                    null,
                                    exception.cause
                                )
                            )
                        )
                    }
                }
                .map { proteusCiphertexts ->
                    proteusCiphertexts.forEach { (sessionId, ciphertext) ->
                        val identity = QualifiedClientIdentity(sessionId.userId.toModel(), sessionId.cryptoClientId.toModel())
                        // The key is rebuilt from the session id returned by the batch, so Proteus
                        // entries follow what the crypto layer reports.
                        perDeviceCipher[identity] = EncryptedMessageBlob(ciphertext)
                    }
                    logger.d(MessageFlowLog.send("payload_proteus", "proteus加密完成 加密设备数=${proteusCiphertexts.size}"))
                }
        }

        // A Proteus failure aborts the whole receipt, so even V2 clients whose plaintext is ready
        // receive nothing. The build time, stage and mapped code are recorded before the Left is
        // returned.
        if (proteusResult is Either.Left) {
            telemetry?.buildPayloadCostMs = Clock.System.now().toEpochMilliseconds() - payloadBuildStartMs
            telemetry?.failureStage = ReadReceiptFailureStage.BUILD_PAYLOAD_FAILED
            telemetry?.failureCode = failureCodeMapper.map(proteusResult.value)
            return proteusResult
        }

        // Build time on the success path, covering both V2 encoding and Proteus encryption.
        telemetry?.buildPayloadCostMs = Clock.System.now().toEpochMilliseconds() - payloadBuildStartMs

        // ---- 5. 合并成单个 MessageEnvelope，按用户聚合为 RecipientEntry ----
        val groupedByUser = perDeviceCipher.entries.groupBy(
            keySelector = { it.key.userId },
            valueTransform = { entry -> ClientPayload(entry.key.clientId, entry.value) }
        )
        // groupBy keeps users in first-seen order and merges all of a user's devices. Example:
        // user A with V2 client c1 and Proteus client c2 yields a single RecipientEntry(A, [c1,
        // c2]).
        val recipientEntries = groupedByUser.map { (userId, devices) ->
            RecipientEntry(userId, devices)
        }
        logger.d(MessageFlowLog.send(
            "payload_merge",
            "合并完成 总用户数=${recipientEntries.size} 总设备数=${perDeviceCipher.size} v2=${v2Clients.size} proteus=${proteusClients.size}"
        ))

        // dataBlob is null because all content travels in the per-client payloads.
        val envelope = MessageEnvelope(
            senderClientId = message.senderClientId,
            recipients = recipientEntries,
            dataBlob = null
        )

        // ---- 6. 单次发送 ----
        val sendStartMs = Clock.System.now().toEpochMilliseconds()
        // The repository result is reduced to Unit, and usersToIgnore is passed again as the
        // conversation target.
        val sendResult = messageRepository.sendEnvelope(
            message.conversationId,
            envelope,
            MessageTarget.Conversation(usersToIgnore)
        ).map { Unit }
        if (sendResult is Either.Right) {
            telemetry?.networkSendCostMs = Clock.System.now().toEpochMilliseconds() - sendStartMs
        }
        if (sendResult is Either.Right<*>) {
            logger.i(MessageFlowLog.send("send_hybrid", "混合payload发送成功 recipientCount=${recipientEntries.size}"))
        } else {
            // On failure, the send time, the SEND_FAILED stage and the mapped code go to
            // telemetry, and the failure is logged as a warning.
            val sendFailure = (sendResult as Either.Left<CoreFailure>).value
            telemetry?.networkSendCostMs = Clock.System.now().toEpochMilliseconds() - sendStartMs
            telemetry?.failureStage = ReadReceiptFailureStage.SEND_FAILED
            telemetry?.failureCode = failureCodeMapper.map(sendFailure)
            logger.w(MessageFlowLog.send("send_fallback", "混合payload发送失败 reason=$sendFailure"))
        }

        // Returns the send result, either Right(Unit) or the repository's failure.
        return sendResult
    }
}
