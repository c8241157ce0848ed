/*
 * Represents one stored row for a legal hold message in a conversation, holding the affected
 * members' qualified IDs and the legal hold type.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

public data class MessageLegalHoldContent(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val legal_hold_member_list: List<QualifiedIDEntity>,
  public val legal_hold_type: MessageEntity.LegalHoldType,
) {
  /**
   * The whole member list is encoded into a single string column, so this converter sets its
   * stored format for both writing and reading.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val legal_hold_member_listAdapter: ColumnAdapter<List<QualifiedIDEntity>, String>,
    public val legal_hold_typeAdapter: ColumnAdapter<MessageEntity.LegalHoldType, String>,
  )
}
