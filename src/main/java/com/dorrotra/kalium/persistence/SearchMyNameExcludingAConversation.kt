/*
 * Describes one result row: a qualified id, a user type and a connection state are required, while
 * name, handle and both asset ids may be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * Data class equality compares all seven fields, so rows that differ only in handle are unequal.
 */
data class SearchMyNameExcludingAConversation(
    val qualified_id: QualifiedIDEntity,
    val name: String?,
    val complete_asset_id: QualifiedIDEntity?,
    val preview_asset_id: QualifiedIDEntity?,
    val user_type: UserTypeEntity,
    val connection_status: ConnectionEntity.State,
    val handle: String?
)
