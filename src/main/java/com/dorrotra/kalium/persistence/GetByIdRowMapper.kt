/*
 * Builds a ServerConfiguration from the sixteen column values a cursor mapper produces, passing
 * each argument positionally to the constructor in the order received. Arguments are matched by
 * position, not by name. Reordering this list or the constructor's parameters therefore silently
 * shifts values between fields of the same type, such as the eight leading strings.
 */
package com.dorrotra.kalium.persistence

internal object GetByIdRowMapper : (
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
