/*
 * Builds a ServerConfiguration by forwarding the sixteen row values positionally to its
 * constructor, unchanged and in the order received. Because eight leading arguments are all
 * String, a mismatch between this order and the constructor's would compile yet store URLs in the
 * wrong fields.
 */
package com.dorrotra.kalium.persistence

internal object GetByLinksRowMapper : (
  String,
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
  Boolean?,
  Int?,
  String?,
) -> ServerConfiguration {
  public override fun invoke(
    id: String,
    title: String,
    apiBaseUrl: String,
    accountBaseUrl: String,
    webSocketBaseUrl: String,
    blackListUrl: String,
    teamsUrl: String,
    websiteUrl: String,
    isFallbackToHttpsForWebSocketEnabled: Boolean,
    vendingBuildVersion: String?,
    commonApiVersion: Int,
    isFederationEnabled: Boolean,
    federationDomain: String?,
    isOnPremise: Boolean?,
    api_proxy_port: Int?,
    api_proxy_host: String?,
  ): ServerConfiguration = ServerConfiguration(
    id,
    title,
    apiBaseUrl,
    accountBaseUrl,
    webSocketBaseUrl,
    blackListUrl,
    teamsUrl,
    websiteUrl,
    isFallbackToHttpsForWebSocketEnabled,
    vendingBuildVersion,
    commonApiVersion,
    isFederationEnabled,
    federationDomain,
    isOnPremise,
    api_proxy_port,
    api_proxy_host
  )
}
