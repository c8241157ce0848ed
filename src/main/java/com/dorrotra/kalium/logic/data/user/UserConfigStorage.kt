package com.dorrotra.kalium.logic.data.user

import com.dorrotra.kalium.persistence.dao.MetadataDAO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.builtins.serializer

/**
 * The account's own switches (read receipts, typing indicator, screenshot censoring), kept in its
 * database; each is on or off as the user last set it, else its default.
 */
internal class UserConfigStorage(private val metadataDAO: MetadataDAO) {
    fun observe(key: String, default: Boolean): Flow<Boolean> =
        metadataDAO.observeSerializable(key, Boolean.serializer()).map { it ?: default }

    suspend fun persist(key: String, enabled: Boolean) = metadataDAO.putSerializable(key, enabled, Boolean.serializer())

    companion object {
        const val READ_RECEIPTS = "user_config_read_receipts"
        const val TYPING_INDICATOR = "user_config_typing_indicator"
        const val SCREENSHOT_CENSORING = "user_config_screenshot_censoring"
    }
}
