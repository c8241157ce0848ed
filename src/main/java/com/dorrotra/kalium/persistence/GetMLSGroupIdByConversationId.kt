/*
 * Wraps a single MLS group id, which may be null.
 */
package com.dorrotra.kalium.persistence

public data class GetMLSGroupIdByConversationId(
  public val mls_group_id: String?
)
