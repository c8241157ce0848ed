/*
 * One account joined with its server configuration: the account's id, then that configuration's
 * URLs, domain, API version, federation flag, proxy settings and title.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

/**
 * The domain and the three proxy fields can be null.
 */
public data class AllValidAccountsWithServerConfig(
  public val userId: QualifiedIDEntity,
  public val serverConfigId: String,
  public val apiBaseUrl: String,
  public val accountBaseUrl: String,
  public val webSocketBaseUrl: String,
  public val blackListUrl: String,
  public val teamsUrl: String,
  public val websiteUrl: String,
  public val isOnPremises: Boolean,
  public val domain: String?,
  public val commonApiVersion: Int,
  public val federation: Boolean,
  public val apiProxyHost: String?,
  public val apiProxyPort: Int?,
  public val apiProxyNeedsAuthentication: Boolean?,
  public val title: String,
)
