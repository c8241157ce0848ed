package com.dorrotra.kalium.logic.feature.notificationToken

import com.dorrotra.kalium.common.error.CoreFailure
import com.dorrotra.kalium.common.functional.flatMap
import com.dorrotra.kalium.common.functional.fold
import com.dorrotra.kalium.logic.data.id.CurrentClientIdProvider
import com.dorrotra.kalium.logic.data.symmetric.wrapApiRequest
import com.dorrotra.kalium.network.api.authenticated.notification.PushTokenApi
import com.dorrotra.kalium.network.api.authenticated.notification.PushTokenDTO
import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.serialization.builtins.serializer

sealed interface SendFCMTokenResult {
    data object Success : SendFCMTokenResult
    /** The push service gave this device no token yet. */
    data object NoToken : SendFCMTokenResult
    data class Failure(val coreFailure: CoreFailure) : SendFCMTokenResult
}

/**
 * Sends the push token StorePushTokenUseCase kept to the backend, for this device's client: the
 * backend then pushes what is new for the account to this device.
 */
class SendFCMTokenUseCase internal constructor(
    private val metadataDAO: MetadataDAO,
    private val currentClientIdProvider: CurrentClientIdProvider,
    private val pushTokenApi: PushTokenApi
) {
    suspend operator fun invoke(): SendFCMTokenResult {
        val token = metadataDAO.getSerializable(StorePushTokenUseCase.PUSH_TOKEN_KEY, String.serializer())
            ?: return SendFCMTokenResult.NoToken
        return currentClientIdProvider().flatMap { clientId -> wrapApiRequest { pushTokenApi.registerToken(PushTokenDTO(token, clientId.value)) } }
            .fold({ SendFCMTokenResult.Failure(it) }, { SendFCMTokenResult.Success })
    }
}
