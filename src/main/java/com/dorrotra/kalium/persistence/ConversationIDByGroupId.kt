/*
 * Row type pairing a conversation's qualified id with its verification status, as returned by a
 * query.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.conversation.ConversationEntity

data class ConversationIDByGroupId(
    val qualified_id: QualifiedIDEntity,
    val verification_status: ConversationEntity.VerificationStatus,
)
