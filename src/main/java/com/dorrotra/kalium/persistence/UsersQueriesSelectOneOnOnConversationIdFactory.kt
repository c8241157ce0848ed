/*
 * Wraps a nullable conversation id in SelectOneOnOnConversationId; its signature fits the mapper
 * parameter that the matching cursor mapper takes.
 */
package com.dorrotra.kalium.persistence

import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity

internal object UsersQueriesSelectOneOnOnConversationIdFactory : Function1<QualifiedIDEntity?,
    SelectOneOnOnConversationId> {
  public override operator fun invoke(conversation_id: QualifiedIDEntity?): SelectOneOnOnConversationId = SelectOneOnOnConversationId(conversation_id)
}
