/*
 * Represents one connected-user row with a qualified id, a user type, a connection state, and a
 * name, handle and two asset ids that may be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * Positional componentN functions follow declaration order, so destructuring breaks if fields are
 * reordered.
 */
data class SelectAllConnectedUsers(
    val qualified_id: QualifiedIDEntity,
    val name: String?,
    val complete_asset_id: QualifiedIDEntity?,
    val preview_asset_id: QualifiedIDEntity?,
    val user_type: UserTypeEntity,
    val connection_status: ConnectionEntity.State,
    val handle: String?
)
