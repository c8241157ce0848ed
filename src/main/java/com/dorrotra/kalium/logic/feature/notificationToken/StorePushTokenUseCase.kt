package com.dorrotra.kalium.logic.feature.notificationToken

import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.serialization.builtins.serializer

/**
 * Keeps the token the push service gave this device for the account, in the account's metadata,
 * where the registration of the token with the backend takes it from.
 */
class StorePushTokenUseCase internal constructor(private val metadataDAO: MetadataDAO) {
    suspend operator fun invoke(token: String) = metadataDAO.putSerializable(PUSH_TOKEN_KEY, token, String.serializer())

    internal companion object {
        const val PUSH_TOKEN_KEY = "push_token"
    }
}
