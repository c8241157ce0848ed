/*
 * Bundles a qualified id with display details: an optional name and asset id, a user type and an
 * accent number.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

data class SelectMinimizedByQualifiedId(
    val qualified_id: QualifiedIDEntity,
    val name: String?,
    val complete_asset_id: QualifiedIDEntity?,
    val user_type: UserTypeEntity,
    val accent_id: Int
)
