/*
 * Models one stored server configuration row as an immutable value; its nested Adapter converts
 * the two integer fields to and from their database column type.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter

public data class ServerConfiguration(
  public val id: String,
  public val title: String,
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
  public val apiProxyNeedsAuthentication: Boolean?,
  public val apiProxyPort: Int?,
  public val lastBlackListCheck: String?,
) {
  /**
   * Each adapter converts an Int field to the Long the column stores, and converts it back on
   * read.
   */
  public class Adapter(
    public val commonApiVersionAdapter: ColumnAdapter<Int, Long>,
    public val apiProxyPortAdapter: ColumnAdapter<Int, Long>,
  )
}
