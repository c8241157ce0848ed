/*
 * Holds one row of message reaction details: an emoji, the message and conversation ids, and a
 * user's id and profile fields. Only name, handle and previewAssetId may be null, and no column
 * adapter is declared.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity

data class MessageDetailsReactions (
    val emoji: String,
    val messageId: String,
    val conversationId: QualifiedIDEntity,
    val userId: QualifiedIDEntity,
    val name: String?,
    val handle: String?,
    val previewAssetId: QualifiedIDEntity?,
    val userType: UserTypeEntity,
    val deleted: Boolean,
    val connectionStatus: ConnectionEntity.State,
    val userAvailabilityStatus: UserAvailabilityStatusEntity,
    val accentId: Int
)
