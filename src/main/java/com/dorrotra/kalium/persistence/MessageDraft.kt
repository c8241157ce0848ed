/*
 * Represents one stored message draft for a conversation, holding optional text, optional IDs of
 * the message being edited or quoted, and a mention list.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

public data class MessageDraft(
  public val conversation_id: QualifiedIDEntity,
  public val text: String?,
  public val edit_message_id: String?,
  public val quoted_message_id: String?,
  public val mention_list: List<MessageEntity.Mention>,
) {
  /**
   * Converts the conversation ID and mention list to and from string columns, while the nullable
   * text and ID fields need no conversion.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val mention_listAdapter: ColumnAdapter<List<MessageEntity.Mention>, String>,
  )
}
