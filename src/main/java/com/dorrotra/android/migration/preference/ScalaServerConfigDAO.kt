/*
 * Reads the old app's backend preferences and turns them into a server configuration to migrate.
 * Each read of serverConfig reads the preferences again, and the API address is the only value it
 * requires.
 */
package com.dorrotra.android.migration.preference

import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.ACCOUNTS_URL
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.API_BASE_URL
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.BLACKLIST_URL
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.TEAMS_URL
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.TITLE
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.WEBSITE_URL
import com.dorrotra.android.migration.preference.ScalaBackendPreferences.Companion.WEBSOCKET_URL
import com.dorrotra.kalium.logic.feature.migration.MigratedServerConfig
import javax.inject.Inject

/** The old app's backend as a server configuration; null when the old app kept no API address. */
class ScalaServerConfigDAO @Inject constructor(
    private val scalaBackendPreferences: ScalaBackendPreferences
) {
    val serverConfig: MigratedServerConfig?
        get() = with(scalaBackendPreferences) {
            // Without an API address there is nothing to migrate, so the getter returns null at
            // once and reads no other key.
            val api = value(API_BASE_URL) ?: return null
            // The title falls back to the API address, and each other missing address becomes an
            // empty string: with only an API address X kept, the result has X as both title and
            // apiBaseUrl and five empty addresses.
            MigratedServerConfig(
                title = value(TITLE) ?: api, apiBaseUrl = api, accountsBaseUrl = value(ACCOUNTS_URL).orEmpty(),
                webSocketBaseUrl = value(WEBSOCKET_URL).orEmpty(), blackListUrl = value(BLACKLIST_URL).orEmpty(),
                teamsUrl = value(TEAMS_URL).orEmpty(), websiteUrl = value(WEBSITE_URL).orEmpty()
            )
        }
}
