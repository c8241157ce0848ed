/*
 * Pairs a qualified user ID with a name and handle, each possibly null.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class SelectMembersNamesAndHandle(
    val user: QualifiedIDEntity,
    val name: String?,
    val handle: String?,
)
