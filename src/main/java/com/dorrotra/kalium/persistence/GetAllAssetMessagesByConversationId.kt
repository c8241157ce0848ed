/*
 * One row of a query that returns a single id string.
 */
package com.dorrotra.kalium.persistence

public data class GetAllAssetMessagesByConversationId(
  public val id: String,
)
