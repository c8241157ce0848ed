package com.dorrotra.android.migration.preference

import android.content.Context
import javax.inject.Inject

/**
 * The preferences in which the old app kept the backend it talked to: its name and the addresses
 * of its API, accounts pages, websocket, version blacklist, teams pages and website.
 */
class ScalaBackendPreferences @Inject constructor(
    private val applicationContext: Context
) {
    private val preferences by lazy { applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) }

    /** The value kept under [key], or null. */
    fun value(key: String): String? = preferences.getString(key, null)

    companion object {
        const val PREFERENCES_NAME = "scala-backend"
        const val TITLE = "title"
        const val API_BASE_URL = "api"
        const val ACCOUNTS_URL = "accounts"
        const val WEBSOCKET_URL = "websocket"
        const val BLACKLIST_URL = "blacklist"
        const val TEAMS_URL = "teams"
        const val WEBSITE_URL = "website"
    }
}
