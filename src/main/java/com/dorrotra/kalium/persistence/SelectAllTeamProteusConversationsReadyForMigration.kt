/*
 * Pairs a conversation's qualified ID with two Long counts: all members and MLS-capable members.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class SelectAllTeamProteusConversationsReadyForMigration(
  public val qualified_id: QualifiedIDEntity,
  public val memberCount: Long,
  public val mlsCapableMemberCount: Long,
)
