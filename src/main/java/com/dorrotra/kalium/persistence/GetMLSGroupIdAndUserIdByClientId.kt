/*
 * Holds one row tying an MLS group id to a qualified user id and an id string.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

public data class GetMLSGroupIdAndUserIdByClientId(
  public val mls_group_id: String,
  public val user_id: QualifiedIDEntity,
  public val id: String
)
