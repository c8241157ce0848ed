/*
 * Holds one user row found by handle: the user's identity, optional name and asset ids, user type,
 * connection state and handle.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

data class SearchByHandle(
  val qualified_id: QualifiedIDEntity,
  val name: String?,
  val complete_asset_id: QualifiedIDEntity?,
  val preview_asset_id: QualifiedIDEntity?,
  val user_type: UserTypeEntity,
  val connection_status: ConnectionEntity.State,
  val handle: String?
)
