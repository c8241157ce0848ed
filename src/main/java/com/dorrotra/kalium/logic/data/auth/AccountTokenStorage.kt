package com.dorrotra.kalium.logic.data.auth

import android.content.Context
import com.dorrotra.kalium.logic.data.id.QualifiedID
import java.security.SecureRandom
import java.util.Base64

/**
 * The secrets of each signed-in account, kept in the app's private preferences: the access token
 * the account signed in with, which authorises its calls to the backend and the Cells server, and
 * the key of its crypto store, made on first use.
 */
internal class AccountTokenStorage(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun storeAccessToken(userId: QualifiedID, accessToken: String) {
        preferences.edit().putString(key(ACCESS_TOKEN, userId), accessToken).commit()
    }

    fun accessToken(userId: QualifiedID): String? = preferences.getString(key(ACCESS_TOKEN, userId), null)

    fun deleteAccessToken(userId: QualifiedID) {
        preferences.edit().remove(key(ACCESS_TOKEN, userId)).commit()
    }

    @Synchronized
    fun cryptoStoreKey(userId: QualifiedID): String = preferences.getString(key(CRYPTO_KEY, userId), null)
        ?: Base64.getEncoder().encodeToString(ByteArray(KEY_SIZE).also(SecureRandom()::nextBytes)).also {
            preferences.edit().putString(key(CRYPTO_KEY, userId), it).commit()
        }

    private fun key(kind: String, userId: QualifiedID) = "$kind::${userId.value}@${userId.domain}"

    private companion object {
        const val PREFERENCES_NAME = "kalium-account-secrets"
        const val ACCESS_TOKEN = "access_token"
        const val CRYPTO_KEY = "crypto_store_key"
        const val KEY_SIZE = 32
    }
}
