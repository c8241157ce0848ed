/*
 * Converts the current cursor row into whatever the supplied mapper returns. It reads sixteen
 * columns by position and decodes the two integer columns through adapters on the queries object.
 * It then passes all sixteen values to the mapper in the same order, so positions 0 to 15 must
 * match the query's selected columns.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.db.SqlCursor

internal class GetByIdCursorMapper(
  private val mapper: (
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
  ) -> Any?,
  private val queries: ServerConfigurationQueries,
) : (SqlCursor) -> Any? {
  public override fun invoke(cursor: SqlCursor): Any? {
    // Columns 0 to 8, 10 and 11 use !!, so a NULL in any of them throws NullPointerException
    // before the mapper runs.
    val id = cursor.getString(0)!!
    val title = cursor.getString(1)!!
    val apiBaseUrl = cursor.getString(2)!!
    val accountBaseUrl = cursor.getString(3)!!
    val webSocketBaseUrl = cursor.getString(4)!!
    val blackListUrl = cursor.getString(5)!!
    val teamsUrl = cursor.getString(6)!!
    val websiteUrl = cursor.getString(7)!!
    val isFallbackToHttpsForWebSocketEnabled = cursor.getBoolean(8)!!
    val vendingBuildVersion = cursor.getString(9)
    // commonApiVersionAdapter turns the stored Long into the Int the mapper takes.
    val commonApiVersion = queries.ServerConfigurationAdapter.commonApiVersionAdapter.decode(cursor.getLong(10)!!)
    val isFederationEnabled = cursor.getBoolean(11)!!
    val federationDomain = cursor.getString(12)
    val isOnPremise = cursor.getBoolean(13)
    // A NULL port stays null; only a present Long is decoded through apiProxyPortAdapter.
    val api_proxy_port = cursor.getLong(14)?.let {
            queries.ServerConfigurationAdapter.apiProxyPortAdapter.decode(it)
        }
    val api_proxy_host = cursor.getString(15)
    return mapper(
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
}
