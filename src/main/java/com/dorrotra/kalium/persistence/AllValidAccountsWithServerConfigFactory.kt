/*
 * Builds an AllValidAccountsWithServerConfig from sixteen row values, with parameter types in the
 * same order as AllValidAccountsWithServerConfigCursorMapper's mapper, so it fits that slot.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal object AllValidAccountsWithServerConfigFactory : (
        QualifiedIDEntity, 
        String, 
        String, 
        String, 
        String, 
        String, 
        String, 
        String, 
        Boolean, 
        String?, 
        Int, 
        Boolean, 
        String?, 
        Int?, 
        Boolean?, 
        String
) -> AllValidAccountsWithServerConfig {
  /**
   * Arguments reach the constructor by position, not by name, so isApiProxyEnabled receives what
   * the row mapper calls isApiProxyNeeded. Reordering either list would silently swap same-typed
   * values such as the seven consecutive strings.
   */
  override operator fun invoke(
    userId: QualifiedIDEntity, 
    serverConfigId: String, 
    apiBaseUrl: String, 
    accountBaseUrl: String, 
    webSocketBaseUrl: String, 
    blackListUrl: String, 
    teamsUrl: String, 
    websiteUrl: String, 
    isFederationEnabled: Boolean, 
    apiProxyHost: String?, 
    commonApiVersion: Int, 
    isApiProxyEnabled: Boolean, 
    apiProxyKey: String?, 
    apiProxyPort: Int?, 
    isPersistentWebSocketEnabled: Boolean?, 
    title: String
  ): AllValidAccountsWithServerConfig = AllValidAccountsWithServerConfig(userId, serverConfigId, apiBaseUrl,
      accountBaseUrl, webSocketBaseUrl, blackListUrl, teamsUrl, websiteUrl, isFederationEnabled,
      apiProxyHost, commonApiVersion, isApiProxyEnabled, apiProxyKey, apiProxyPort,
      isPersistentWebSocketEnabled, title)
}
