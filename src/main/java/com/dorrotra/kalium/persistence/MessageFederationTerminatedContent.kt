/*
 * Represents one stored row for a message that reports ended federation, holding the affected
 * domains and the federation type.
 */
package com.dorrotra.kalium.persistence

import app.cash.sqldelight.ColumnAdapter
import com.dorrotra.kalium.persistence.dao.QualifiedIDEntity
import com.dorrotra.kalium.persistence.dao.message.MessageEntity

public data class MessageFederationTerminatedContent(
  public val message_id: String,
  public val conversation_id: QualifiedIDEntity,
  public val domain_list: List<String>,
  public val federation_type: MessageEntity.FederationType,
) {
  /**
   * The conversation ID, the domain list and the federation type are each stored as one string
   * column through their own converter, so these converters set the stored format on both write
   * and read.
   */
  public class Adapter(
    public val conversation_idAdapter: ColumnAdapter<QualifiedIDEntity, String>,
    public val domain_listAdapter: ColumnAdapter<List<String>, String>,
    public val federation_typeAdapter: ColumnAdapter<MessageEntity.FederationType, String>,
  )
}
