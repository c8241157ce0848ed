package com.dorrotra.kalium.logic.feature.migration

import com.dorrotra.kalium.persistence.ServerConfigurationQueries

/** The backend the old app talked to: its name and the addresses it gave. */
data class MigratedServerConfig(
    val title: String,
    val apiBaseUrl: String,
    val accountsBaseUrl: String,
    val webSocketBaseUrl: String,
    val blackListUrl: String,
    val teamsUrl: String,
    val websiteUrl: String
)

/** Keeps the old app's backend as a server configuration of the global database and gives its id. */
class StoreMigratedServerConfigUseCase internal constructor(private val serverConfigurationQueries: ServerConfigurationQueries) {
    operator fun invoke(config: MigratedServerConfig): String {
        // the backend's API address tells one configuration from another
        val id = config.apiBaseUrl
        serverConfigurationQueries.insert(
            id, config.title, config.apiBaseUrl, config.accountsBaseUrl, config.webSocketBaseUrl, config.blackListUrl,
            config.teamsUrl, config.websiteUrl, false, null, 0, false, null, null, null
        )
        return id
    }
}
