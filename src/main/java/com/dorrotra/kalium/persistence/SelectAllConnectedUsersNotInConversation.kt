/*
 * Bundles a user's qualified ID, optional name and handle, two optional asset IDs, user type and
 * connection status into one read-only record.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * Being a data class, its equality, hashCode and copy cover all seven constructor properties.
 */
public data class SelectAllConnectedUsersNotInConversation(
  public val qualified_id: QualifiedIDEntity,
  public val name: String?,
  public val complete_asset_id: QualifiedIDEntity?,
  public val preview_asset_id: QualifiedIDEntity?,
  public val user_type: UserTypeEntity,
  public val connection_status: ConnectionEntity.State,
  public val handle: String?,
)
