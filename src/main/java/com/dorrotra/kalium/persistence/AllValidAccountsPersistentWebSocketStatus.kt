/*
 * Pairs an account's qualified id with whether its persistent web socket is enabled.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class AllValidAccountsPersistentWebSocketStatus(
    val id: QualifiedIDEntity,
    val isPersistentWebSocketEnabled: Boolean,
)
