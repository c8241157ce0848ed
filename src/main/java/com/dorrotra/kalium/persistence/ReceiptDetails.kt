/*
 * Holds one message receipt as an immutable value: its type, date string, and message and
 * conversation ids, together with the profile and status fields of the user the receipt names.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.ConnectionEntity
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.UserAvailabilityStatusEntity
import com.dorrotra.kalium.persistence.dao.UserTypeEntity
import com.dorrotra.kalium.persistence.dao.receipt.ReceiptTypeEntity

/**
 * The constructor takes thirteen properties, which trips the long-parameter-list check suppressed
 * here; userName, userHandle and previewAssetId are the only nullable ones.
 */
@Suppress("LongParameterList")
data class ReceiptDetails(
    val type: ReceiptTypeEntity,
    val date: String,
    val messageId: String,
    val conversationId: QualifiedIDEntity,
    val userId: QualifiedIDEntity,
    val userName: String?,
    val userHandle: String?,
    val previewAssetId: QualifiedIDEntity?,
    val userType: UserTypeEntity,
    val isUserDeleted: Boolean,
    val connectionStatus: ConnectionEntity.State,
    val userAvailabilityStatus: UserAvailabilityStatusEntity,
    val accentId: Int
)
