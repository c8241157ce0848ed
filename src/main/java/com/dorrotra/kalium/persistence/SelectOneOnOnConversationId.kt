/*
 * Wraps a single optional qualified id, compared by value as a data class.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

data class SelectOneOnOnConversationId(
    val active_one_on_one_conversation_id: QualifiedIDEntity?
)
