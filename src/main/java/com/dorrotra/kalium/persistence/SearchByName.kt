/*
 * Carries one name-search result: a qualified id, user type and connection state, plus a name,
 * handle and two asset ids that may be null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

/**
 * Instances are immutable, and copy() gives a changed variant because this is a data class.
 */
data class SearchByName(
    val qualified_id: QualifiedIDEntity,
    val name: String?,
    val complete_asset_id: QualifiedIDEntity?,
    val preview_asset_id: QualifiedIDEntity?,
    val user_type: UserTypeEntity,
    val connection_status: ConnectionEntity.State,
    val handle: String?,
)
