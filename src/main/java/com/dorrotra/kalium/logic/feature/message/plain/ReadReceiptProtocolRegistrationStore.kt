package com.dorrotra.kalium.logic.feature.message.plain

import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.serialization.Serializable

internal enum class RegistrationStatus { Pending, Succeeded }

/** Where the registration of this client's protocol version stands. */
@Serializable
internal data class ReadReceiptProtocolRegistrationState(
    val status: RegistrationStatus,
    val retryCount: Int = 0,
    val attemptedAt: Long? = null,
    val nextRetryAt: Long? = null,
    val succeededAt: Long? = null,
    val failureReason: String? = null
)

/** Keeps the registration state of each client and protocol version. */
internal interface ReadReceiptProtocolRegistrationStore {
    suspend fun getState(clientId: String, protocolVersion: Int): ReadReceiptProtocolRegistrationState?
    suspend fun markSucceeded(clientId: String, protocolVersion: Int, succeededAt: Long)
    suspend fun markPending(clientId: String, protocolVersion: Int, attemptedAt: Long, retryCount: Int, nextRetryAt: Long, failureReason: String)
}

/** The state as one value of the user database's metadata, keyed by client and version. */
internal class ReadReceiptProtocolRegistrationStoreImpl(private val metadataDAO: MetadataDAO) : ReadReceiptProtocolRegistrationStore {
    override suspend fun getState(clientId: String, protocolVersion: Int): ReadReceiptProtocolRegistrationState? =
        metadataDAO.getSerializable(key(clientId, protocolVersion), ReadReceiptProtocolRegistrationState.serializer())

    override suspend fun markSucceeded(clientId: String, protocolVersion: Int, succeededAt: Long) = put(
        clientId, protocolVersion,
        ReadReceiptProtocolRegistrationState(RegistrationStatus.Succeeded, attemptedAt = succeededAt, succeededAt = succeededAt)
    )

    override suspend fun markPending(
        clientId: String, protocolVersion: Int, attemptedAt: Long, retryCount: Int, nextRetryAt: Long, failureReason: String
    ) = put(
        clientId, protocolVersion,
        ReadReceiptProtocolRegistrationState(RegistrationStatus.Pending, retryCount, attemptedAt, nextRetryAt, failureReason = failureReason)
    )

    private suspend fun put(clientId: String, protocolVersion: Int, state: ReadReceiptProtocolRegistrationState) =
        metadataDAO.putSerializable(key(clientId, protocolVersion), state, ReadReceiptProtocolRegistrationState.serializer())

    private fun key(clientId: String, protocolVersion: Int) = "read_receipt_protocol_registration::$clientId::$protocolVersion"
}

/** Registers this client's protocol version with the backend until it succeeds, and again when it is due. */
internal interface RetryRegisterReadReceiptProtocolWorker {
    suspend fun execute()
}
