/*
 * Keeps this client's plain read-receipt protocol version registered, using one long-running
 * coroutine loop. Each pass resolves the current client id and reads the persisted registration
 * snapshot for that client and version. It then sleeps, waits for an internet connection, or
 * attempts registration. Each attempt calls the symmetric keys repository and writes the outcome
 * back to the store: success with its timestamp, or failure with a retry count and a next retry
 * time from a tiered backoff. The next pass reads that written state, and the reporter receives
 * attempt, success, failure and TTL-expired republish events.
 */
package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.Either
import com.dorrotra.kalium.logger.KaliumLogger
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.id.PlainId
import com.dorrotra.kalium.logic.data.symmetrickeys.SymmetricKeysRepository
import com.dorrotra.kalium.logic.feature.message.receipt.NoOpReadReceiptV2LifecycleSlsReporter
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptFailureCodeMapperImpl
import com.dorrotra.kalium.logic.feature.message.receipt.ReadReceiptV2LifecycleSlsReporter
import com.dorrotra.kalium.network.NetworkState
import com.dorrotra.kalium.network.NetworkStateObserver
import com.dorrotra.kalium.common.logger.kaliumLogger
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock

/**
 * 明文回执协议版本唯一重试调度器。
 *
 * 由单调度协程循环负责：快照读取 → 联网等待 → 按 nextRetryAt 等待 → 注册 → 持久化。
 */
internal class RetryRegisterReadReceiptProtocolWorkerImpl(
    private val protocolVersion: Int,
    private val clientIdProvider: CurrentClientIdProvider,
    private val symmetricKeysRepository: SymmetricKeysRepository,
    private val registrationStore: ReadReceiptProtocolRegistrationStore,
    private val networkStateObserver: NetworkStateObserver,
    private val successReregisterTtl: Duration,
    private val coroutineContext: CoroutineContext,
    private val lifecycleSlsReporter: ReadReceiptV2LifecycleSlsReporter =
        NoOpReadReceiptV2LifecycleSlsReporter,
) : RetryRegisterReadReceiptProtocolWorker {

    private val logger by lazy { kaliumLogger.withFeatureId(KaliumLogger.Companion.ApplicationFlow.MESSAGES) }

    /**
     * 单调度协程循环：每轮读取持久化快照。
     *
     * - succeeded 且 TTL 未过：按剩余 TTL 低频重检（等待时长 = min(剩余 TTL,
     *   [SUCCEEDED_RECHECK_INTERVAL])），每轮仅轻量快照读取，不访问网络。
     * - succeeded 且 TTL 已过、首次注册、失败后到期：等待联网 → 注册 → 持久化最新状态。
     * - pending/未知：按 nextRetryAt（首次注册视为立即）等待后注册。
     */
    override suspend fun execute() {
        while (coroutineContext.isActive) {
            // A Left from the provider and a missing id both become null. The loop then waits 30 s
            // and tries again without touching the store.
            val clientId = (clientIdProvider() as? Either.Right)?.value?.value
            if (clientId == null) {
                delay(CLIENT_ID_RETRY_INTERVAL)
                continue
            }

            // A null snapshot means nothing is persisted yet. It flows on as a first registration
            // because nextRetryAt then falls back to now, making it due at once.
            val state = registrationStore.getState(clientId, protocolVersion)
            val now = Clock.System.now().toEpochMilliseconds()

            if (state?.status == RegistrationStatus.Succeeded) {
                val expired = isSucceededStateExpired(state, now)
                if (!expired) {
                    val remainingTtl = remainingTtlMillis(state, now)
                    // If succeededAt plus the TTL is 2 h away, this sleeps 2 h and the next pass
                    // re-registers; if it is 20 h away, it sleeps 6 h and only re-reads the
                    // snapshot.
                    val interval = minOf(remainingTtl, SUCCEEDED_RECHECK_INTERVAL.inWholeMilliseconds)
                    delay(interval)
                    continue
                }
                // An expired success is not sleeping, so it falls through to the nextRetryAt check
                // below within the same pass.
                lifecycleSlsReporter.reportProtocolVersionPublish(
                    stage = "ttl_expired_republish",
                    source = "retry_scheduler"
                )
            }

            val retryAt = state?.nextRetryAt ?: now
            val delayMs = retryAt - now
            if (delayMs > 0) {
                networkStateObserver.delayUntilConnectedWithInternetAgain(delayMs.milliseconds)
                // The sleep is capped at 30 s, so the snapshot is re-read often while a retry is
                // pending. For example, a retry due in 10 min sleeps 30 s and loops, while one due
                // in 5 s sleeps 5 s.
                delay(minOf(delayMs, IDLE_CHECK_INTERVAL.inWholeMilliseconds))
            } else {
                // Registration starts only after the network reports ConnectedWithInternet, so a
                // due retry is not spent while offline.
                waitUntilConnected()
                attemptRegister(clientId, state)
            }
        }
    }

    private suspend fun attemptRegister(clientId: String, state: ReadReceiptProtocolRegistrationState?) {
        // This timestamp becomes succeededAt or attemptedAt and the backoff base; the separate
        // start time below only measures latency.
        val now = Clock.System.now().toEpochMilliseconds()
        val attemptStartedAtMillis = Clock.System.now().toEpochMilliseconds()
        lifecycleSlsReporter.reportProtocolVersionPublish(
            stage = "attempt",
            source = "retry_scheduler"
        )
        val result = symmetricKeysRepository.registerProtocolVersion(PlainId(clientId), protocolVersion)
        if (result is Either.Right) {
            val durationMs = Clock.System.now().toEpochMilliseconds() - attemptStartedAtMillis
            registrationStore.markSucceeded(
                clientId = clientId,
                protocolVersion = protocolVersion,
                succeededAt = now,
            )
            lifecycleSlsReporter.reportProtocolVersionPublish(
                stage = "success",
                source = "retry_scheduler",
                result = "success",
                latencyMs = durationMs,
            )
            logger.i("[msg] [send] [register] 明文回执协议版本注册成功 clientId=$clientId protocolVersion=$protocolVersion")
        } else if (result is Either.Left) {
            val failure = result.value
            val durationMs = Clock.System.now().toEpochMilliseconds() - attemptStartedAtMillis
            // The failure count grows from the persisted count and starts at 1 with no snapshot.
            // For example, a stored 2 becomes 3, which maps to a 10 min backoff, so nextRetryAt =
            // now + 600000.
            val retryCount = (state?.retryCount ?: 0) + 1
            val backoffDelay = calculateBackoff(retryCount, failure)
            val nextRetryAt = now + backoffDelay.inWholeMilliseconds
            registrationStore.markPending(
                clientId = clientId,
                protocolVersion = protocolVersion,
                attemptedAt = now,
                retryCount = retryCount,
                nextRetryAt = nextRetryAt,
                failureReason = failure.toString(),
            )
            lifecycleSlsReporter.reportProtocolVersionPublish(
                stage = "failed",
                source = "retry_scheduler",
                result = "failure",
                reason = ReadReceiptFailureCodeMapperImpl.map(failure),
                latencyMs = durationMs,
                retryCount = retryCount,
                nextDelayMs = backoffDelay.inWholeMilliseconds,
            )
            logger.w(
                "[msg] [send] [register] 明文回执协议版本注册失败，已进入重试 retryCount=$retryCount nextRetryIn=${backoffDelay.inWholeSeconds}s reason=$failure"
            )
        }
    }

    private suspend fun waitUntilConnected() {
        // Checking the current value first lets an already-online device return without
        // collecting. Otherwise this suspends until the first ConnectedWithInternet emission.
        val current = networkStateObserver.observeNetworkState().value
        if (current is NetworkState.ConnectedWithInternet) return
        networkStateObserver.observeNetworkState().first { it is NetworkState.ConnectedWithInternet }
    }

    /**
     * 无效请求类失败使用长周期重试，其余失败按重试次数逐级退避。
     */
    private fun calculateBackoff(retryCount: Int, failure: CoreFailure): Duration = when {
        // Invalid-request failures ignore retryCount and always wait 24 h. Otherwise 1 or less
        // gives 30 s, 2 gives 2 min, 3 and 4 give 10 min, and 5 or more gives 1 h.
        failure.isInvalidRequestError() -> INVALID_REQUEST_RETRY_INTERVAL
        else -> when {
            retryCount <= 1 -> 30.seconds
            retryCount == 2 -> 2.minutes
            retryCount <= 4 -> 10.minutes
            else -> 1.hours
        }
    }

    /**
     * succeeded 记录是否已过 TTL（剩余时间 ≤ 0）需要低频重检。
     * TTL 以 [successReregisterTtl] 为基准：`now >= succeededAt + successReregisterTtl`。
     */
    private fun isSucceededStateExpired(state: ReadReceiptProtocolRegistrationState, now: Long): Boolean {
        return remainingTtlMillis(state, now) <= 0
    }

    /**
     * succeeded 记录距 TTL 到期剩余的毫秒数；已过期返回 ≤ 0，从未成功返回 0。
     */
    private fun remainingTtlMillis(state: ReadReceiptProtocolRegistrationState, now: Long): Long {
        // For example, succeededAt 1000, a TTL of 5000 ms and now 4000 give 2000 ms left. A
        // Succeeded record with no succeededAt yields 0, which counts as expired, so it is
        // registered again.
        return state.succeededAt?.let { it + successReregisterTtl.inWholeMilliseconds - now } ?: 0L
    }

    private companion object {
        val CLIENT_ID_RETRY_INTERVAL: Duration = 30.seconds
        /**
         * Caps each wait while a future retry is scheduled, so changes to the persisted
         * nextRetryAt are noticed within this interval.
         */
        val IDLE_CHECK_INTERVAL: Duration = 30.seconds

        /**
         * succeeded 且 TTL 未过时的重检间隔上限。
         */
        val SUCCEEDED_RECHECK_INTERVAL: Duration = 6.hours

        /**
         * 无效请求类失败的重试间隔。
         */
        val INVALID_REQUEST_RETRY_INTERVAL: Duration = 24.hours
    }
}
